package app.keypad.list

/**
 * The screen that holds the image keypad pages (ImageKeypadListActivity): the pages load their
 * keypads through its loader and a picked keypad is downloaded and returned by it.
 */
interface KeypadListHost
