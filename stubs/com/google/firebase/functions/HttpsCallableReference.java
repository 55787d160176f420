// Stand-in for com.google.firebase.functions.HttpsCallableReference (firebase-functions): calls
// the named function of the local server (see FirebaseFunctions) and completes at once.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final FirebaseFunctions functions;
    private final String name;

    HttpsCallableReference(FirebaseFunctions functions, String name) {
        this.functions = functions;
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        try {
            // handle runs on the calling thread in this stub, while the library makes the call off
            // that thread.
            return Tasks.forResult(new HttpsCallableResult(functions.handle(name, data)));
        } catch (FirebaseFunctionsException e) {
            return Tasks.forException(e);
        }
    }
}
