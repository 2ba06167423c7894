package app.quest2

/** The title bar style a question asks for, under the name the option steps use. */
typealias ToolbarStyle = LogoStyle
