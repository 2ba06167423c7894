// br: kotlinx.serialization.json under made-up names (see the shared names notes).
package br

typealias r_2 = kotlinx.serialization.json.Json
typealias m_2 = kotlinx.serialization.json.JsonElement
