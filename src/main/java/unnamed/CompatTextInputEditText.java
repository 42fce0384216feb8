/*
 * Final subclass of TextInputBase that adds no members.
 */
package unnamed;

public final class CompatTextInputEditText extends TextInputBase
{
}
