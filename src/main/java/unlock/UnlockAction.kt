package unlock

/** The unlock dialog's click listener is ClickDispatcher (kind 6: watch an ad or upgrade). */
typealias UnlockAction = app.click.handlers.ClickDispatcher
