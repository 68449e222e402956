/*
 * Describes one output variable to the m9.a_2 base: the name, the source's D() flag and the API
 * range go to super, while defaultValue, source and indexedNames stay on the instance. The first
 * constructor takes name and API bounds from a TaskerOutputVariable.
 */
package app.tasker2;

import android.content.Context;

import com.fenvolia.taskerpluginlibrary.output.TaskerOutputVariable;

import java.util.ArrayList;

import a.a_2;

public final class VariableOutput extends m9.a_2 {
  
  public VariableOutput(Context context, TaskerOutputVariable outputVar, MethodOrFieldValue source, Object defaultValue, ArrayList indexedNames) {
    this(outputVar.name(), source, defaultValue, outputVar.minApi(), outputVar.maxApi(), indexedNames);
  }
  
  public VariableOutput(String name, a_2 source, Object defaultValue, int minApi, int maxApi, ArrayList indexedNames) {
    // A non-empty indexedNames appends its first element to the name, e.g. "item" with ["1", "2"]
    // registers "item1"; null or empty keeps the plain name.
    super(((indexedNames == null || indexedNames.size() == 0) ? name : (name + indexedNames.get(0))), source.D(), minApi, maxApi);
    this.defaultValue = defaultValue;
    this.source = source;
    this.indexedNames = indexedNames;
  }
  
  public final ArrayList indexedNames;
  public final Object defaultValue;
  public final a_2 source;
}
