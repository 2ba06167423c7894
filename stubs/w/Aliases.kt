// w: Compose foundation's interactions under made-up names (R1: the real classes).
package w

typealias h_2 = androidx.compose.foundation.interaction.Interaction
typealias l_2 = androidx.compose.foundation.interaction.PressInteraction.Press
typealias m_2 = androidx.compose.foundation.interaction.PressInteraction.Release
typealias k = androidx.compose.foundation.interaction.PressInteraction.Cancel
typealias f_2 = androidx.compose.foundation.interaction.HoverInteraction.Enter
typealias g_2 = androidx.compose.foundation.interaction.HoverInteraction.Exit
typealias d_2 = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias e_2 = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
