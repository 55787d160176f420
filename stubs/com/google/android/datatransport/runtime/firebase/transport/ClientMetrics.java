// Stand-in for datatransport's ClientMetrics
// (com.google.android.datatransport.runtime.firebase.transport.ClientMetrics), the proto message
// that the library copy app.media.MediaStoreLoader.encodeTo encodes (its encoder is looked up by
// this class). No member is read.
package com.google.android.datatransport.runtime.firebase.transport;

/**
 * Empty here, unlike the datatransport class, which carries the client metrics it reports.
 */
public class ClientMetrics {
}
