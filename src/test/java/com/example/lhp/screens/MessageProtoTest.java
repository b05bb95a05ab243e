package com.example.lhp.screens;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import cn.jpush.im.android.proto.MessageProto;

import static org.junit.Assert.*;

/** MessageProto's messages parse the protobuf wire format and write it back byte for byte. */
public class MessageProtoTest {

    /** One message on the wire, written field by field with protobuf's own encoder. */
    private interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] wire(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void sessionRoundTripsThroughParseAndWriteTo() throws Exception {
        byte[] r1 = wire(o -> { o.writeInt64(1, 1700000000000L); o.writeUInt32(2, 3); o.writeInt64(3, 77L); });
        byte[] r2 = wire(o -> o.writeUInt32(2, 0));
        byte[] batch = wire(o -> { o.writeBytes(1, ByteString.copyFromUtf8("你好")); o.writeUInt32(2, 2); o.writeBool(3, true);
            o.writeBytes(4, ByteString.copyFrom(r1)); o.writeBytes(4, ByteString.copyFrom(r2)); });
        byte[] group = wire(o -> { o.writeInt32(1, 5); o.writeBytes(2, ByteString.copyFrom(batch)); });
        byte[] session = wire(o -> { o.writeInt64(1, 42L); o.writeInt32(2, -1); o.writeBytes(3, ByteString.copyFrom(group)); });

        MessageProto.Session parsed = ((MessageProto.Session.SessionBuilder) MessageProto.Session.newBuilder().mergeFrom(session)).buildUnchecked();
        assertEquals(42L, parsed.getSessionId());
        assertEquals(-1, parsed.getState());
        MessageProto.Batch b = parsed.getGroup().getBatchesList().get(0);
        assertEquals(5, parsed.getGroup().getKind());
        assertEquals("你好/2/true", b.getData().toStringUtf8() + "/" + b.getVersion() + "/" + b.getCompressed());
        assertEquals(2, b.getItemsList().size());
        assertEquals(77L, b.getItemsList().get(0).getSerialNum());
        assertTrue(b.getItemsList().get(1).hasCount() && !b.getItemsList().get(1).hasTimestamp());
        assertTrue(Arrays.equals(session, parsed.toByteArray()));
    }

    @Test
    public void pingWritesWhatItParses() throws Exception {
        MessageProto.Ping ping = (MessageProto.Ping) MessageProto.Ping.newBuilder().setTimestamp(1234567890123L).build();
        byte[] bytes = ping.toByteArray();
        MessageProto.Ping back = (MessageProto.Ping) MessageProto.Ping.newBuilder().mergeFrom(bytes).build();
        assertEquals(1234567890123L, back.getTimestamp());
        assertTrue(Arrays.equals(bytes, back.toByteArray()));
    }
}
