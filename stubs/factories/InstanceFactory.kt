// Stand-in: a dependency factory (marker; its instance comes from sources.InstanceSource.get).
package factories

interface InstanceFactory
