// Stand-in: the data transport library's backend factory type (not served); the registry kind of
// MixedHandler loads backends of it by name from the manifest.
package com.google.android.datatransport.cct

open class CctBackendFactory
