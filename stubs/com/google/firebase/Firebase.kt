// Stand-in for com.google.firebase.Firebase (firebase-common KTX entry object): the receiver of
// the product extensions such as Firebase.functions.
package com.google.firebase

object Firebase
