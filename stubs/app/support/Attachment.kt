// Stand-in (made-up name): a node attachment path.
package app.support

class Attachment
