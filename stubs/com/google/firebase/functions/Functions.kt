// Stand-in for the firebase-functions KTX extension com.google.firebase.functions.functions
// (FunctionsKt): Firebase.functions is the default FirebaseFunctions instance.
package com.google.firebase.functions

import com.google.firebase.Firebase

val Firebase.functions: FirebaseFunctions
    get() = FirebaseFunctions.getInstance()
