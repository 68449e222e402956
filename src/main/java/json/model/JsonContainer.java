/*
 * Abstract subtype of JsonElement that declares no members and adds nothing beyond the inherited
 * toString.
 */
package json.model;

public abstract class JsonContainer extends JsonElement {

}
