package app.call

/**
 * What the call screen shows: no call ([SessionHolder]), one call ([SingleCallState]) or an active
 * call with a held one ([ContactsFilter]). CallStateHolder.currentCallState derives it from
 * CallState.calls.
 */
abstract class CallUiState
