/*
 * Contract with one setup call taking a context and two collaborators, and a matching teardown
 * call.
 */
package app.bridge;

import android.content.Context;

import n3.c_2;

import w1.y_2;

public interface PluginInitializer {

    void initialize(Context context, c_2 controller, y_2 render);

    void dispose(y_2 render);
}
