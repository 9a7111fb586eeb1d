// Stand-in for the Google Mobile Ads SDK's internal protobuf-lite message-or-builder view (not
// served); a marker here.
package unnamed;

public interface ProtoMessageView {
}
