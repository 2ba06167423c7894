// Another name of the option card (ui11.OptionItem) that SelectorFunction's last kind builds.
package ui11

typealias ChoiceItem = OptionItem
