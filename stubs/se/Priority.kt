// Stand-in (made-up name): the data-transport library's event priority.
package se

enum class d_2 { DEFAULT, VERY_LOW, HIGHEST }
