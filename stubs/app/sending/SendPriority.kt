// Stand-in for the data-transport runtime's send priority (SwitchRunnable kind 3 asks HIGHEST).
package app.sending

enum class SendPriority { DEFAULT, VERY_LOW, HIGHEST }
