// b_2: stand-in for the setup a node's launched body gets (app.ui.SwitchLambda2 kind 13; its real
// class is not known).
package z1

interface b_2
