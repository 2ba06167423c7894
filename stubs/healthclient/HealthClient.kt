// Stand-in: the Health Connect client interface (HealthConnectClient's reads, writes, permissions,
// features) under the names MixedHandler's client kind implements.
package healthclient

interface FeatureSet {
    fun isAvailable(feature: Int): Boolean
}

interface PermissionSource

interface HealthClient {
    suspend fun readAggregateMetrics(request: requests.AggregateRequest): aggregates.AggregationResult
    suspend fun readRecords(request: requests.ReadRequest): responses.ReadRecordsResult
    suspend fun requestGrantedPermissions(): Set<String>
    suspend fun insertRecords(list: List<records.Record>): results.InsertRecordsResult
    fun getCallbackHolder(): FeatureSet
}
