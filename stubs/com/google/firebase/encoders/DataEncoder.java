// Stand-in for com.google.firebase.encoders.DataEncoder (firebase-encoders), with the one member
// its callers use here: a value encoded as text.
package com.google.firebase.encoders;

public interface DataEncoder {
    String encode(Object value);
}
