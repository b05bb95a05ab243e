/*
 * Defines five protocol-buffer lite message types, nested so that a Session may hold one Group, a
 * Group holds a list of Batch messages and a Batch holds a list of Receipt messages, with Ping
 * standing alone. Every message is immutable once built and comes from its nested builder, which
 * takes field values from another message through mergeFrom, from Ping's setter, or from wire
 * input read tag by tag, and then copies them into a new message in buildUnchecked. A built
 * message records which optional fields were set in its bitField and writes only those fields,
 * after computing and caching its encoded size. Each type keeps one shared default instance whose
 * fields a static initializer fills, and merging that instance into a builder changes nothing.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the message types as static nested classes and keeps no state of its own.
 */
public final class MessageProto {
  /**
   * Declares no accessors of its own; both Session and SessionBuilder implement it, so code can
   * read either one through this type.
   */
  public interface SessionOrBuilder
      extends MessageLiteOrBuilder {}
  /**
   * Immutable message with an int64 id (field 1), an int32 state (field 2) and a nested Group
   * (field 3), each tracked by its own presence bit.
   */
  public static final class Session extends
      com.google.protobuf.GeneratedMessageLite
      implements SessionOrBuilder {
    /**
     * The base constructor receives the builder, but it sets none of these fields; buildUnchecked
     * assigns them right after this call, before the message is returned.
     */
    private Session(SessionBuilder builder) {
      super(builder);
    }
    /**
     * Used only to create the default instance, whose fields the static block at the end of the
     * class fills.
     */
    private Session() {}

    /**
     * One shared empty Session; mergeFrom compares against it by reference and skips it.
     */
    private static final Session defaultInstance = new Session();
    public static Session getDefaultInstance() {
      return defaultInstance;
    }

    public static SessionBuilder newBuilder() {
      return SessionBuilder.create();
    }

    /**
     * Seeds a new builder with every field the prototype marks as present, so changes to the
     * builder leave the prototype unchanged.
     */
    public static SessionBuilder newBuilder(Session prototype) {
      return SessionBuilder.create().mergeFrom(prototype);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Presence bits of the optional fields
    private int bitField;
    /**
     * Wire field 1, varint int64; it reads as 0 when unset because neither the builder nor
     * initFields gives it another default.
     */
    private long sessionId;
    /**
     * Bit 0x1 is set only when the value was parsed, merged or built from a builder that had it,
     * so an explicit 0 still counts as present.
     */
    public final boolean hasSessionId() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final long getSessionId() {
      return sessionId;
    }

    /**
     * Wire field 2, int32; presence is bit 0x2.
     */
    private int state;
    public final boolean hasState() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final int getState() {
      return state;
    }

    /**
     * Wire field 3; when absent it holds Group's default instance rather than null, so getGroup
     * never returns null on built or default messages.
     */
    private Group group_;
    public final boolean hasGroup() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final Group getGroup() {
      return group_;
    }

    /**
     * Runs only on the default instance; messages made by builders get their values from
     * buildUnchecked instead.
     */
    private void initFields() {
      sessionId = 0L;
      state = 0;
      group_ = Group.getDefaultInstance();
    }
    /**
     * Three-state cache: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is required, so the first call caches 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return SessionBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return SessionBuilder.create().mergeFrom(this);
    }

    /**
     * Writes the present fields in ascending field-number order; fields whose bit is clear add no
     * bytes at all.
     */
    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Computing the size first also makes computeMessageSize ask the nested Group for its size,
      // which fills the Group's cache, so writeMessage can reuse it for the length prefix.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, sessionId);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, state);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, group_);
      }
    }

    /**
     * Caching is valid because a built message's fields are only assigned inside buildUnchecked,
     * before anyone else sees it.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Each present field costs one tag byte plus its varint; with sessionId=1 and state=-1 the
      // total is (1+1)+(1+10)=13, because a negative int32 is sign-extended to ten bytes.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, sessionId);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(2, state);
      }
      // A nested message costs a tag byte, a length varint and its own size, so an empty present
      // Group adds 1+1+0=2 bytes.
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, group_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Mutable collector for Session fields; bits 0x1, 0x2 and 0x4 of its bitField mirror the
     * message's presence bits.
     */
    public static final class SessionBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements SessionOrBuilder {

      private int bitField;
      private long sessionId;
      private int state;
      /**
       * Starts as the Group default so mergeFrom and parsing can tell an unset group from one
       * already filled.
       */
      private Group group_ = Group.getDefaultInstance();

      private SessionBuilder() {}

      /**
       * Shared by newBuilder, newBuilderForType and toBuilder so that every builder starts empty.
       */
      static SessionBuilder create() {
        return new SessionBuilder();
      }

      // Reads fields until the end of input or a tag that ends the message
      private SessionBuilder mergeFromInput(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        // Each pass consumes one tagged field; the loop ends only through one of the returns below
        // or an IOException from the stream.
        while (true) {
          // A tag packs field number and wire type as (number << 3) | type; 0 means the input is
          // exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            // Fields this message does not know are skipped by the base class; a false result
            // stops the read and keeps what was read so far.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // 8 is field 1 with wire type 0 (varint).
            case 8: {
              bitField |= 0x00000001;
              sessionId = input.readInt64();
              break;
            }
            // 16 is field 2 with wire type 0.
            case 16: {
              bitField |= 0x00000002;
              state = input.readInt32();
              break;
            }
            // 26 is field 3 with wire type 2 (length-delimited); if the group appears twice, the
            // second copy is merged into the first, so its kind wins and its batches are appended.
            case 26: {
              Group.GroupBuilder subBuilder = Group.newBuilder();
              if (((bitField & 0x00000004) == 0x00000004)) {
                subBuilder.mergeFrom(group_);
              }
              input.readMessage(subBuilder, extensionRegistry);
              // The sub-builder is dropped after this, so the Group it yields is not changed
              // later.
              group_ = subBuilder.buildUnchecked();
              bitField |= 0x00000004;
              break;
            }
          }
        }
      }

      /**
       * Returns every field to its default and clears its presence bit, leaving the builder as if
       * newly created.
       */
      private SessionBuilder reset() {
        super.clear();
        sessionId = 0L;
        bitField = (bitField & ~0x00000001);
        state = 0;
        bitField = (bitField & ~0x00000002);
        group_ = Group.getDefaultInstance();
        bitField = (bitField & ~0x00000004);
        return this;
      }

      /**
       * Takes a snapshot through buildUnchecked and merges it into a fresh builder; both builders
       * then refer to the same Group, which is immutable.
       */
      private SessionBuilder copy() {
        return new SessionBuilder().mergeFrom(buildUnchecked());
      }

      /**
       * Only fields present in other overwrite this builder; for example a builder holding
       * sessionId=5, state=2 merged with a message holding only state=7 ends with sessionId=5 and
       * state=7.
       */
      public final SessionBuilder mergeFrom(Session other) {
        // The default instance has no field set, so the reference check skips work that would
        // change nothing.
        if (other == Session.getDefaultInstance()) return this;
        if (other.hasSessionId()) {
          long value = other.getSessionId();
          bitField |= 0x00000001;
          sessionId = value;
        }
        if (other.hasState()) {
          int value = other.getState();
          bitField |= 0x00000002;
          state = value;
        }
        if (other.hasGroup()) {
          Group value = other.getGroup();
          // A group the builder already holds is combined field by field through a Group builder;
          // otherwise the incoming Group is taken as it is, with no copy.
          if (((bitField & 0x00000004) == 0x00000004) &&
              group_ != Group.getDefaultInstance()) {
            group_ =
              Group.newBuilder(group_).mergeFrom(value).buildUnchecked();
          } else {
            group_ = value;
          }
          bitField |= 0x00000004;
        }
        return this;
      }

      /**
       * Copies every value but sets result bits only for fields the builder marked; the builder
       * stays usable, and later changes to it do not reach the result, because only primitives and
       * an immutable Group are copied.
       */
      public final Session buildUnchecked() {
        Session result = new Session(this);
        int fromBitField = bitField;
        int toBitField = 0;
        if (((fromBitField & 0x00000001) == 0x00000001)) {
          toBitField |= 0x00000001;
        }
        result.sessionId = sessionId;
        if (((fromBitField & 0x00000002) == 0x00000002)) {
          toBitField |= 0x00000002;
        }
        result.state = state;
        if (((fromBitField & 0x00000004) == 0x00000004)) {
          toBitField |= 0x00000004;
        }
        result.group_ = group_;
        result.bitField = toBitField;
        return result;
      }

      /**
       * Because isInitialized always returns true here, the exception is never thrown and build
       * returns the same message as buildPartial.
       */
      @Override
      public final MessageLite build() {
        Session result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
      }

      @Override
      public final SessionBuilder clear() {
        return reset();
      }

      @Override
      public final SessionBuilder clone() {
        return copy();
      }

      @Override
      public final Session getDefaultInstanceForType() {
        return Session.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Entry point for the generic API; passing any message type other than Session throws
       * ClassCastException at the cast.
       */
      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeFrom((Session) other);
      }

      @Override
      public final SessionBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      // Runs after defaultInstance is created; the call to Group.getDefaultInstance inside
      // initFields starts Group's class initialization if it has not run yet.
      defaultInstance.initFields();
    }
  }

  public interface GroupOrBuilder
      extends MessageLiteOrBuilder {}
  /**
   * Immutable message with an int32 kind (field 1) and a repeated list of Batch messages (field
   * 2).
   */
  public static final class Group extends
      com.google.protobuf.GeneratedMessageLite
      implements GroupOrBuilder {
    private Group(GroupBuilder builder) {
      super(builder);
    }
    private Group() {}

    private static final Group defaultInstance = new Group();
    public static Group getDefaultInstance() {
      return defaultInstance;
    }

    public static GroupBuilder newBuilder() {
      return GroupBuilder.create();
    }

    public static GroupBuilder newBuilder(Group prototype) {
      return GroupBuilder.create().mergeFrom(prototype);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Presence bits of the optional fields
    private int bitField;
    /**
     * Wire field 1; presence is bit 0x1.
     */
    private int kind;
    public final boolean hasKind() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final int getKind() {
      return kind;
    }

    /**
     * Repeated field with no presence bit; on a built message it is the builder's list after
     * buildUnchecked made it unmodifiable, or an empty list, so callers cannot add to it.
     */
    private List<Batch> batches_;
    public final List<Batch> getBatchesList() {
      return batches_;
    }

    /**
     * Gives the default instance an empty list so the write and size loops can iterate without a
     * null check.
     */
    private void initFields() {
      kind = 0;
      batches_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return GroupBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return GroupBuilder.create().mergeFrom(this);
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, kind);
      }
      // Each batch is written as its own field-2 record in list order; an empty list writes
      // nothing.
      for (Batch element : getBatchesList()) {
        output.writeMessage(2, element);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // With kind=3 and two batches of 5 bytes each, the size is (1+1)+2*(1+1+5)=16.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt32Size(1, kind);
      }
      for (Batch element : getBatchesList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(2, element);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static final class GroupBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements GroupOrBuilder {

      /**
       * Bit 0x1 marks kind as present; bit 0x2 is not a presence bit and only records that
       * batches_ is an ArrayList this builder owns.
       */
      private int bitField;
      private int kind;
      /**
       * Starts as the shared immutable empty list; ensureBatchesMutable replaces it before the
       * first add.
       */
      private List<Batch> batches_ = Collections.emptyList();

      private GroupBuilder() {}

      static GroupBuilder create() {
        return new GroupBuilder();
      }

      // Reads fields until the end of input or a tag that ends the message
      private GroupBuilder mergeFromInput(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              bitField |= 0x00000001;
              kind = input.readInt32();
              break;
            }
            // 18 is field 2 with wire type 2; each occurrence parses one Batch and appends it, so
            // order on the wire is order in the list.
            case 18: {
              Batch.BatchBuilder subBuilder = Batch.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              Batch batch = subBuilder.buildUnchecked();
              // Must come before add because batches_ may still be the empty list or an
              // unmodifiable list from an earlier build or merge, and adding to either throws
              // UnsupportedOperationException.
              ensureBatchesMutable();
              batches_.add(batch);
              break;
            }
          }
        }
      }

      /**
       * Clearing 0x2 along with the list means the next add makes a new ArrayList instead of
       * writing into a list a built message may share.
       */
      private GroupBuilder reset() {
        super.clear();
        kind = 0;
        bitField = (bitField & ~0x00000001);
        batches_ = Collections.emptyList();
        bitField = (bitField & ~0x00000002);
        return this;
      }

      /**
       * buildUnchecked makes the original's list unmodifiable and clears its 0x2 bit, so original
       * and clone share one list until either adds to it and takes its own copy.
       */
      private GroupBuilder copy() {
        return new GroupBuilder().mergeFrom(buildUnchecked());
      }

      // Bit 0x2 marks that batches_ is a private mutable copy
      private void ensureBatchesMutable() {
        // Copies at most once per ownership period: after the copy the bit is set, so further
        // calls do nothing until buildUnchecked or mergeFrom clears it again.
        if ((bitField & 0x00000002) != 0x00000002) {
          batches_ = new ArrayList<>(batches_);
          bitField |= 0x00000002;
        }
      }

      /**
       * kind is overwritten only when other has it; batches from other are always appended after
       * the builder's own.
       */
      public final GroupBuilder mergeFrom(Group other) {
        if (other == Group.getDefaultInstance()) return this;
        if (other.hasKind()) {
          int value = other.getKind();
          bitField |= 0x00000001;
          kind = value;
        }
        if (!other.batches_.isEmpty()) {
          // When this builder has no batches it takes other's list without copying and clears 0x2,
          // so a later add copies it first and other's list stays unchanged.
          if (batches_.isEmpty()) {
            batches_ = other.batches_;
            bitField = (bitField & ~0x00000002);
          } else {
            // With own batches [a] and incoming [b, c], the list is first copied if needed and
            // ends as [a, b, c].
            ensureBatchesMutable();
            batches_.addAll(other.batches_);
          }
        }
        return this;
      }

      /**
       * Unlike the other builders it reads bitField directly, since the 0x2 bit is cleared below
       * and is not passed to the result.
       */
      public final Group buildUnchecked() {
        Group result = new Group(this);
        int toBitField = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
          toBitField |= 0x00000001;
        }
        result.kind = kind;
        // Wrapping the list and clearing 0x2 lets result and builder share one list that neither
        // can change; if the builder then adds a batch it copies first, so the result keeps its
        // length.
        if (((bitField & 0x00000002) == 0x00000002)) {
          batches_ = Collections.unmodifiableList(batches_);
          bitField = (bitField & ~0x00000002);
        }
        // Set after the wrap so the result never sees the builder's mutable ArrayList.
        result.batches_ = batches_;
        result.bitField = toBitField;
        return result;
      }

      /**
       * isInitialized always returns true, so this returns the same message as buildPartial.
       */
      @Override
      public final MessageLite build() {
        Group result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
      }

      @Override
      public final GroupBuilder clear() {
        return reset();
      }

      @Override
      public final GroupBuilder clone() {
        return copy();
      }

      @Override
      public final Group getDefaultInstanceForType() {
        return Group.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeFrom((Group) other);
      }

      @Override
      public final GroupBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      // Runs once when Group is initialized; until then the default instance's list is null.
      defaultInstance.initFields();
    }
  }

  public interface BatchOrBuilder
      extends MessageLiteOrBuilder {}
  /**
   * Immutable message with a byte payload (field 1), a uint32 version (field 2), a compressed flag
   * (field 3) and a repeated list of Receipt messages (field 4).
   */
  public static final class Batch extends
      com.google.protobuf.GeneratedMessageLite
      implements BatchOrBuilder {
    private Batch(BatchBuilder builder) {
      super(builder);
    }
    private Batch() {}

    private static final Batch defaultInstance = new Batch();
    public static Batch getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Unlike Session, Group and Ping there is no prototype overload; toBuilder serves that
     * purpose.
     */
    public static BatchBuilder newBuilder() {
      return BatchBuilder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Presence bits of the optional fields
    private int bitField;
    /**
     * Wire field 1, length-delimited bytes; unset it stays ByteString.EMPTY on the default
     * instance and in a new builder.
     */
    private com.google.protobuf.ByteString data_;
    public final boolean hasData() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final com.google.protobuf.ByteString getData() {
      return data_;
    }

    /**
     * uint32 on the wire, stored in a Java int, so values above 2147483647 read back as negative
     * numbers.
     */
    private int version;
    public final boolean hasVersion() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final int getVersion() {
      return version;
    }

    /**
     * Wire field 3, varint bool; presence is bit 0x4, so false can still be present.
     */
    private boolean compressed;
    public final boolean hasCompressed() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final boolean getCompressed() {
      return compressed;
    }

    /**
     * Repeated field handled like Group's batch list: unmodifiable or empty on a built message,
     * with no presence bit.
     */
    private List<Receipt> items_;
    public final List<Receipt> getItemsList() {
      return items_;
    }

    private void initFields() {
      data_ = com.google.protobuf.ByteString.EMPTY;
      version = 0;
      compressed = false;
      items_ = Collections.emptyList();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return BatchBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return BatchBuilder.create().mergeFrom(this);
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fills the cached sizes of this batch and of each Receipt before anything is written, so
      // the length prefixes reuse them.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, data_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        // Writes the int's bits as unsigned; a version of -1 goes out as 4294967295 in five varint
        // bytes.
        output.writeUInt32(2, version);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeBool(3, compressed);
      }
      for (Receipt element : getItemsList()) {
        output.writeMessage(4, element);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // A present 300-byte payload costs 1 tag byte, 2 length bytes and 300 data bytes, 303 in
      // all; a present compressed flag always costs 2.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBytesSize(1, data_);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, version);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(3, compressed);
      }
      // Each Receipt adds a tag byte, its length varint and its own cached size.
      for (Receipt element : getItemsList()) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, element);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static final class BatchBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements BatchOrBuilder {

      /**
       * Bits 0x1, 0x2 and 0x4 are presence bits for data, version and compressed; 0x8 only records
       * that items_ is an ArrayList this builder owns.
       */
      private int bitField;
      private int version;
      private boolean compressed;
      private com.google.protobuf.ByteString data_ = com.google.protobuf.ByteString.EMPTY;
      private List<Receipt> items_ = Collections.emptyList();

      private BatchBuilder() {}

      static BatchBuilder create() {
        return new BatchBuilder();
      }

      // Reads fields until the end of input or a tag that ends the message
      private BatchBuilder mergeFromInput(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // 10 is field 1 with wire type 2; a repeated occurrence replaces the earlier payload
            // instead of joining it.
            case 10: {
              bitField |= 0x00000001;
              data_ = input.readBytes();
              break;
            }
            // 16 is field 2 varint; readUInt32 keeps the low 32 bits in an int.
            case 16: {
              bitField |= 0x00000002;
              version = input.readUInt32();
              break;
            }
            // 24 is field 3 varint; any nonzero varint reads as true.
            case 24: {
              bitField |= 0x00000004;
              compressed = input.readBool();
              break;
            }
            // 34 is field 4 with wire type 2; each occurrence appends one Receipt in wire order.
            case 34: {
              Receipt.ReceiptBuilder subBuilder = Receipt.newBuilder();
              input.readMessage(subBuilder, extensionRegistry);
              Receipt item = subBuilder.buildUnchecked();
              // Needed before add for the same reason as in GroupBuilder: items_ may be an
              // immutable or shared list.
              ensureItemsMutable();
              items_.add(item);
              break;
            }
          }
        }
      }

      /**
       * Clearing 0x8 with the list makes the next add copy rather than write into a list a built
       * Batch may hold.
       */
      private BatchBuilder reset() {
        super.clear();
        data_ = com.google.protobuf.ByteString.EMPTY;
        bitField = (bitField & ~0x00000001);
        version = 0;
        bitField = (bitField & ~0x00000002);
        compressed = false;
        bitField = (bitField & ~0x00000004);
        items_ = Collections.emptyList();
        bitField = (bitField & ~0x00000008);
        return this;
      }

      /**
       * Like GroupBuilder.copy, the two builders share the frozen item list until one of them
       * adds.
       */
      private BatchBuilder copy() {
        return new BatchBuilder().mergeFrom(buildUnchecked());
      }

      // Bit 0x8 marks that items_ is a private mutable copy
      private void ensureItemsMutable() {
        // Copies into an ArrayList once and sets 0x8; later calls do nothing until a build or
        // merge clears the bit.
        if ((bitField & 0x00000008) != 0x00000008) {
          items_ = new ArrayList<>(items_);
          bitField |= 0x00000008;
        }
      }

      /**
       * Scalar fields present in other replace this builder's values; receipts are appended after
       * any the builder already holds.
       */
      public final BatchBuilder mergeFrom(Batch other) {
        if (other == Batch.getDefaultInstance()) return this;
        if (other.hasData()) {
          com.google.protobuf.ByteString value = other.getData();
          // A payload marked present must not be null; the merge stops here, before any bit or
          // value changes.
          if (value == null) {
            throw new NullPointerException();
          }
          bitField |= 0x00000001;
          data_ = value;
        }
        if (other.hasVersion()) {
          int value = other.getVersion();
          bitField |= 0x00000002;
          version = value;
        }
        if (other.hasCompressed()) {
          boolean value = other.getCompressed();
          bitField |= 0x00000004;
          compressed = value;
        }
        if (!other.items_.isEmpty()) {
          // An empty builder takes other's list without copying; clearing 0x8 makes any later
          // append copy it first.
          if (items_.isEmpty()) {
            items_ = other.items_;
            bitField = (bitField & ~0x00000008);
          } else {
            ensureItemsMutable();
            items_.addAll(other.items_);
          }
        }
        return this;
      }

      /**
       * Presence bits 0x1 to 0x4 pass to the result; the ownership bit 0x8 is handled separately
       * below.
       */
      public final Batch buildUnchecked() {
        Batch result = new Batch(this);
        int fromBitField = bitField;
        int toBitField = 0;
        if (((fromBitField & 0x00000001) == 0x00000001)) {
          toBitField |= 0x00000001;
        }
        result.data_ = data_;
        if (((fromBitField & 0x00000002) == 0x00000002)) {
          toBitField |= 0x00000002;
        }
        result.version = version;
        if (((fromBitField & 0x00000004) == 0x00000004)) {
          toBitField |= 0x00000004;
        }
        result.compressed = compressed;
        // Freezes the item list so the result and the builder can share it; the builder's next add
        // then works on its own copy.
        if (((bitField & 0x00000008) == 0x00000008)) {
          items_ = Collections.unmodifiableList(items_);
          bitField = (bitField & ~0x00000008);
        }
        result.items_ = items_;
        // Holds only the presence bits gathered above, so the result never carries the builder's
        // 0x8 ownership flag.
        result.bitField = toBitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        Batch result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
      }

      @Override
      public final BatchBuilder clear() {
        return reset();
      }

      @Override
      public final BatchBuilder clone() {
        return copy();
      }

      @Override
      public final Batch getDefaultInstanceForType() {
        return Batch.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeFrom((Batch) other);
      }

      @Override
      public final BatchBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      defaultInstance.initFields();
    }
  }

  public interface ReceiptOrBuilder
      extends MessageLiteOrBuilder {}
  /**
   * Immutable message with an int64 timestamp (field 1), a uint32 count (field 2) and an int64
   * serialNum (field 3); it has no nested messages or lists.
   */
  public static final class Receipt extends
      com.google.protobuf.GeneratedMessageLite
      implements ReceiptOrBuilder {
    private Receipt(ReceiptBuilder builder) {
      super(builder);
    }
    private Receipt() {}

    private static final Receipt defaultInstance = new Receipt();
    public static Receipt getDefaultInstance() {
      return defaultInstance;
    }

    public static ReceiptBuilder newBuilder() {
      return ReceiptBuilder.create();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Presence bits of the optional fields
    private int bitField;
    /**
     * Wire field 1, varint int64; presence bit 0x1.
     */
    private long timestamp;
    public final boolean hasTimestamp() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final long getTimestamp() {
      return timestamp;
    }

    /**
     * Wire field 2, uint32 in a Java int, so counts above 2147483647 appear negative.
     */
    private int count;
    public final boolean hasCount() {
      return ((bitField & 0x00000002) == 0x00000002);
    }
    public final int getCount() {
      return count;
    }

    /**
     * Wire field 3, varint int64; a negative value takes ten bytes on the wire.
     */
    private long serialNum;
    public final boolean hasSerialNum() {
      return ((bitField & 0x00000004) == 0x00000004);
    }
    public final long getSerialNum() {
      return serialNum;
    }

    private void initFields() {
      timestamp = 0L;
      count = 0;
      serialNum = 0L;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return ReceiptBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return ReceiptBuilder.create().mergeFrom(this);
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Present fields are written even when their value is zero, because only the bit decides.
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, count);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, serialNum);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // With timestamp=1000, count=1 and serialNum=0 all present, the size is (1+2)+(1+1)+(1+1)=7:
      // 1000 needs two varint bytes, and a present zero still costs two.
      size = 0;
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, timestamp);
      }
      if (((bitField & 0x00000002) == 0x00000002)) {
        size += com.google.protobuf.CodedOutputStream
          .computeUInt32Size(2, count);
      }
      if (((bitField & 0x00000004) == 0x00000004)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(3, serialNum);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static final class ReceiptBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements ReceiptOrBuilder {

      /**
       * Each of the three bits marks one scalar as present; there is no list, so there is no
       * ownership bit.
       */
      private int bitField;
      private long timestamp;
      private int count;
      private long serialNum;

      private ReceiptBuilder() {}

      static ReceiptBuilder create() {
        return new ReceiptBuilder();
      }

      // Reads fields until the end of input or a tag that ends the message
      private ReceiptBuilder mergeFromInput(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // 8, 16 and 24 are fields 1, 2 and 3 as varints; a repeated field overwrites the
            // earlier value.
            case 8: {
              bitField |= 0x00000001;
              timestamp = input.readInt64();
              break;
            }
            case 16: {
              bitField |= 0x00000002;
              count = input.readUInt32();
              break;
            }
            case 24: {
              bitField |= 0x00000004;
              serialNum = input.readInt64();
              break;
            }
          }
        }
      }

      /**
       * Returns all three fields to zero and clears their bits.
       */
      private ReceiptBuilder reset() {
        super.clear();
        timestamp = 0L;
        bitField = (bitField & ~0x00000001);
        count = 0;
        bitField = (bitField & ~0x00000002);
        serialNum = 0L;
        bitField = (bitField & ~0x00000004);
        return this;
      }

      private ReceiptBuilder copy() {
        return new ReceiptBuilder().mergeFrom(buildUnchecked());
      }

      /**
       * Copies each field that other marks as present; absent fields keep this builder's values.
       */
      public final ReceiptBuilder mergeFrom(Receipt other) {
        if (other == Receipt.getDefaultInstance()) return this;
        if (other.hasTimestamp()) {
          long value = other.getTimestamp();
          bitField |= 0x00000001;
          timestamp = value;
        }
        if (other.hasCount()) {
          int value = other.getCount();
          bitField |= 0x00000002;
          count = value;
        }
        if (other.hasSerialNum()) {
          long value = other.getSerialNum();
          bitField |= 0x00000004;
          serialNum = value;
        }
        return this;
      }

      /**
       * Copies all three values; the result's bits are exactly the builder's bits, since there is
       * no ownership flag.
       */
      public final Receipt buildUnchecked() {
        Receipt result = new Receipt(this);
        int fromBitField = bitField;
        int toBitField = 0;
        if (((fromBitField & 0x00000001) == 0x00000001)) {
          toBitField |= 0x00000001;
        }
        result.timestamp = timestamp;
        if (((fromBitField & 0x00000002) == 0x00000002)) {
          toBitField |= 0x00000002;
        }
        result.count = count;
        if (((fromBitField & 0x00000004) == 0x00000004)) {
          toBitField |= 0x00000004;
        }
        result.serialNum = serialNum;
        result.bitField = toBitField;
        return result;
      }

      @Override
      public final MessageLite build() {
        Receipt result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
      }

      @Override
      public final ReceiptBuilder clear() {
        return reset();
      }

      @Override
      public final ReceiptBuilder clone() {
        return copy();
      }

      @Override
      public final Receipt getDefaultInstanceForType() {
        return Receipt.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeFrom((Receipt) other);
      }

      @Override
      public final ReceiptBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      defaultInstance.initFields();
    }
  }

  public interface PingOrBuilder
      extends MessageLiteOrBuilder {}
  /**
   * Immutable message carrying only an int64 timestamp as field 1, tracked by presence bit 0x1.
   */
  public static final class Ping extends
      com.google.protobuf.GeneratedMessageLite
      implements PingOrBuilder {
    private Ping(PingBuilder builder) {
      super(builder);
    }
    private Ping() {}

    private static final Ping defaultInstance = new Ping();
    public static Ping getDefaultInstance() {
      return defaultInstance;
    }

    public static PingBuilder newBuilder() {
      return PingBuilder.create();
    }

    public static PingBuilder newBuilder(Ping prototype) {
      return PingBuilder.create().mergeFrom(prototype);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
      return defaultInstance;
    }

    // Presence bits of the optional fields
    private int bitField;
    private long timestamp;
    public final boolean hasTimestamp() {
      return ((bitField & 0x00000001) == 0x00000001);
    }
    public final long getTimestamp() {
      return timestamp;
    }

    private void initFields() {
      timestamp = 0L;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public final MessageLite.Builder newBuilderForType() {
      return PingBuilder.create();
    }

    @Override
    public final MessageLite.Builder toBuilder() {
      return PingBuilder.create().mergeFrom(this);
    }

    @Override
    public final void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws IOException {
      // Fills the size cache before writing, as in the other messages, even though Ping has no
      // nested message.
      getSerializedSize();
      if (((bitField & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, timestamp);
      }
    }

    private int memoizedSerializedSize = -1;
    @Override
    public final int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // A present timestamp costs one tag byte plus its varint, for example 1+1=2 for a value of 5
      // and 1+10=11 for any negative value.
      if (((bitField & 0x00000001) == 0x00000001)) {
        size += com.google.protobuf.CodedOutputStream
          .computeInt64Size(1, timestamp);
      }
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected final Object writeReplace() throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The only builder here with a public setter; its bitField holds just the timestamp's presence
     * bit.
     */
    public static final class PingBuilder extends
        com.google.protobuf.GeneratedMessageLite.Builder
        implements PingOrBuilder {

      private int bitField;
      private long timestamp;

      private PingBuilder() {}

      static PingBuilder create() {
        return new PingBuilder();
      }

      // Reads fields until the end of input or a tag that ends the message
      private PingBuilder mergeFromInput(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // 8 is field 1 as a varint; a later occurrence overwrites the earlier value.
            case 8: {
              bitField |= 0x00000001;
              timestamp = input.readInt64();
              break;
            }
          }
        }
      }

      /**
       * Sets the timestamp back to 0 and clears bit 0x1, so the message built next has no
       * timestamp.
       */
      private PingBuilder reset() {
        super.clear();
        timestamp = 0L;
        bitField = (bitField & ~0x00000001);
        return this;
      }

      private PingBuilder copy() {
        return new PingBuilder().mergeFrom(buildUnchecked());
      }

      /**
       * Marks the timestamp as present even for 0, so it is written and hasTimestamp returns true.
       */
      public final PingBuilder setTimestamp(long value) {
        bitField |= 0x00000001;
        timestamp = value;
        return this;
      }

      /**
       * Goes through setTimestamp so that merging and setting mark presence the same way; the
       * default instance is skipped because it has no timestamp.
       */
      public final PingBuilder mergeFrom(Ping other) {
        if (other != Ping.getDefaultInstance() && other.hasTimestamp()) {
          setTimestamp(other.getTimestamp());
        }
        return this;
      }

      /**
       * isInitialized always returns true, so this never throws and returns the same message as
       * buildUnchecked.
       */
      public final Ping buildChecked() {
        Ping result = buildUnchecked();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public final Ping buildUnchecked() {
        Ping result = new Ping(this);
        // Passes on only bit 0x1, so the result is either 0 or 0x1 whatever else is in the
        // builder's bitField.
        int toBitField = (bitField & 0x00000001) != 0x00000001 ? 0 : 0x00000001;
        result.timestamp = timestamp;
        result.bitField = toBitField;
        return result;
      }

      /**
       * Goes through buildChecked, so both build paths share one initialization check.
       */
      @Override
      public final MessageLite build() {
        return buildChecked();
      }

      @Override
      public final MessageLite buildPartial() {
        return buildUnchecked();
      }

      @Override
      public final PingBuilder clear() {
        return reset();
      }

      @Override
      public final PingBuilder clone() {
        return copy();
      }

      @Override
      public final Ping getDefaultInstanceForType() {
        return Ping.getDefaultInstance();
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public final com.google.protobuf.GeneratedMessageLite.Builder mergeFrom(com.google.protobuf.GeneratedMessageLite other) {
        return mergeFrom((Ping) other);
      }

      @Override
      public final PingBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return mergeFromInput(input, extensionRegistry);
      }
    }

    static {
      // Gives the default instance a zero timestamp with no presence bit set, so it serializes to
      // zero bytes.
      defaultInstance.initFields();
    }
  }
}
