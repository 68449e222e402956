package app.doze2;

/** A row of the doze history list: a DozeItem or a SeparatorItem. */
public abstract class DozeListItemUiModel {
}
