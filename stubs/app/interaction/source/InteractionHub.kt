// Compose foundation's InteractionSource under a made-up name.
package app.interaction.source

typealias InteractionHub = androidx.compose.foundation.interaction.InteractionSource
