// Stand-ins (made-up names): a status value and the default one that the first differing status
// replaces.
package status

interface Status

object DefaultStatus : Status
