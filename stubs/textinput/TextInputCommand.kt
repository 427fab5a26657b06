// Stands in for Compose UI's TextInputServiceAndroid.TextInputCommand (private in the served ui 1.7.7).
package textinput

enum class TextInputCommand { StartInput, StopInput, ShowKeyboard, HideKeyboard }
