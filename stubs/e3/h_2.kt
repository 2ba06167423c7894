// Stand-in: the input a model-loader factory builds its loader from (made-up name).
package e3

interface h_2
