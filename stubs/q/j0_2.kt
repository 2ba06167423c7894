// Stand-in for the scope object of the Intercom ticket-progress indicator that SessionQuery's last
// kind hands on (its real class is not known).
package q

class j0_2
