package app.network3

/** The shared weight formatter (DelegatingWrapper kind 4) under the name the day screen's card summary uses. */
typealias ResponseDelivery = DelegatingWrapper
