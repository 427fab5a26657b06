package base

/** The settings as the theme code reads them: the commons theme settings (app.config.BaseConfig). */
typealias SettingsAccess = app.config.BaseConfig
