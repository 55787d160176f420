// Stand-in for the datatransport proto message that the library copy
// app.media.MediaStoreLoader.encodeTo encodes (its encoder is looked up by this class).
package app.messages;

public class ProtoMessage {
}
