// Stand-in: the app instance a Firebase service belongs to.
package platform

class AppInstance(@JvmField val name: String)
