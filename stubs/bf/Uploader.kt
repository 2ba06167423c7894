// Stand-in (made-up name): the data-transport library's uploader, held by a provider.
package bf

class j_2
