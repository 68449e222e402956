package taskerinput

/** One text field of a dynamic config screen: the key its value is stored under, its label (a string resource), input type and hint. */
class InputField(
    val key: String,
    val label: Int,
    val inputType: Int,
    val optional: Boolean,
    val hint: String? = null
)

class InputFieldList : ArrayList<InputField>()

/** The regular input of a dynamic config screen and the fields it shows. */
class InputBundle<T>(val regular: T, val fields: InputFieldList)
