// Thin adapter: s8.c_2 is Firebase's com.google.firebase.encoders.proto.ProtoEnum under its short
// name; a() is getNumber().
package s8;

public interface c_2 extends com.google.firebase.encoders.proto.ProtoEnum {
    int a();

    @Override
    default int getNumber() {
        return a();
    }
}
