/*
 * Defines three protobuf-lite message types, each pairing an immutable message with a mutable
 * builder, that encode and decode byte-string and int32 fields in protobuf wire format. Data
 * enters through a builder, either by setters or by mergeFrom(CodedInputStream), which reads tags
 * until input ends and records each field's value plus a presence bit. buildPartialMessage then
 * copies values and presence bits into a new message. The message answers has/get queries from
 * those bits, computes and caches its encoded size, and writeTo emits only fields whose bit is
 * set, in field-number order. None of the types has required fields, so every built message counts
 * as initialized.
 */
package cn.jpush.im.android.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

/**
 * Holds only nested types and keeps no state of its own.
 */
public final class MessageProtos {

    /**
     * Immutable message with one optional bytes field, number 1; instances come only from its
     * builder or the shared default, since both constructors are private.
     */
    public final static class BytesOnlyMessage extends GeneratedMessageLite 
        implements BytesOnlyMessageOrBuilder {

        /**
         * Shared empty instance whose bitField stays 0, so hasContent is false; builders compare
         * against it by identity to skip merging it.
         */
        private final static BytesOnlyMessage defaultInstance = new BytesOnlyMessage();

        /**
         * Presence bits, where 0x1 means content was set; assigned by the builder right after
         * construction and not changed afterwards.
         */
        private int bitField;
        // optional bytes content = 1;
        private ByteString content_;
        /**
         * Tri-state cache: -1 means not yet checked, 1 means initialized; with no required fields
         * only -1 and 1 ever occur.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means the size is not computed yet; caching holds because fields are only assigned
         * while the builder creates the message.
         */
        private int memoizedSerializedSize = -1;

        static {
          // The no-arg constructor leaves content_ null, so the default instance gets the empty
          // string here and getContent never returns null on it.
          defaultInstance.content_ = ByteString.EMPTY;
        }

        private BytesOnlyMessage() {}

        /**
         * Fields are filled by buildPartialMessage after this constructor returns, not by the base
         * constructor.
         */
        private BytesOnlyMessage(BytesOnlyMessageBuilder builder) {
            super(builder);
        }

        /**
         * Preloads a new builder with the prototype's set fields; passing the default instance
         * yields an empty builder.
         */
        public static BytesOnlyMessageBuilder newBuilderFrom(BytesOnlyMessage prototype) {
          return BytesOnlyMessageBuilder.create().mergeFromMessage(prototype);
        }

        public static BytesOnlyMessage getDefaultInstance() {
          return defaultInstance;
        }

        public static BytesOnlyMessageBuilder newBuilder() {
          return BytesOnlyMessageBuilder.create();
        }

        /**
         * Separates "set to empty" from "never set", since getContent returns an empty ByteString
         * in both cases.
         */
        public final boolean hasContent() {
          return ((bitField & 0x00000001) == 0x00000001);
        }
        public final ByteString getContent() {
          return content_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
          return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
          // A cached value is returned at once; a negative cached value other than -1 cannot arise
          // because sizes are never negative.
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          size = 0;
          // Example: a set 3-byte content costs 1 tag byte, 1 length byte and 3 data bytes, so 5;
          // an unset field adds 0, so the default instance encodes to nothing.
          if (((bitField & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeBytesSize(1, content_);
          }
          memoizedSerializedSize = size;
          return size;
        }

        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          // No required fields exist, so the first call records success without checking anything.
          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
          return BytesOnlyMessageBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
          // The returned builder holds its own copies of the presence bit and reference, so
          // editing it leaves this message unchanged.
          return BytesOnlyMessageBuilder.create().mergeFromMessage(this);
        }
        
        @Override
        protected final Object writeReplace() throws java.io.ObjectStreamException {
          // Java serialization goes through the replacement object supplied by the base class.
          return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                            throws IOException {
          // Fills the size cache before writing; the output below does not depend on the returned
          // value.
          getSerializedSize();
          // Skipping unset fields keeps the written byte count equal to getSerializedSize.
          if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, content_);
          }
        }

        /**
         * Mutable builder with its own presence bits; a built message receives the bit and the
         * current reference, so later setter calls replace the builder's reference without
         * touching earlier messages.
         */
        public final static class BytesOnlyMessageBuilder extends GeneratedMessageLite.Builder
            implements BytesOnlyMessageOrBuilder {

          private int bitField;
          // optional bytes content = 1;
          private ByteString content = ByteString.EMPTY;

          private BytesOnlyMessageBuilder() {}

          /**
           * Merges wire data into the current state rather than replacing it. A tag is field
           * number shifted left by 3 OR'd with wire type, so 10 is field 1 with the
           * length-delimited type (1<<3|2). The loop ends when readTag returns 0 at end of input
           * or when parseUnknownField reports an end-group tag. Unknown tags are skipped, and if
           * field 1 occurs twice the last value wins.
           */
          private BytesOnlyMessageBuilder mixInFrom(CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  return this;
                default: {
                  if (!parseUnknownField(input,
                      extensionRegistry,
                      tag)) {
                    return this;
                  }
                  break;
                }
                case 10: {
                  bitField |= 0x00000001;
                  content = input.readBytes();
                  break;
                }
              }
            }
          }

          private static BytesOnlyMessageBuilder create() {
            return new BytesOnlyMessageBuilder();
          }

          /**
           * Restores the empty content and clears its bit after the base class clears its own
           * state.
           */
          private BytesOnlyMessageBuilder reset() {
            super.clear();
            content = ByteString.EMPTY;
            bitField = (bitField & ~0x00000001);
            return this;
          }

          private BytesOnlyMessageBuilder copy() {
            // Clones by snapshotting into a new message and merging it into a fresh builder; the
            // snapshot is never the default instance, so a set field always carries over and an
            // unset one stays empty.
            return new BytesOnlyMessageBuilder().mergeFromMessage(buildPartialMessage());
          }

          public final BytesOnlyMessageBuilder mergeFromMessage(BytesOnlyMessage other) {
            // The identity check skips the shared default; only a set field overwrites, and a null
            // argument fails with NullPointerException at the hasContent call.
            if (other != BytesOnlyMessage.getDefaultInstance() && other.hasContent()) {
              setContent(other.getContent());
            }
            return this;
          }

          /**
           * An empty ByteString is accepted and marks the field present, so it is written as a tag
           * plus zero length, 2 bytes in all.
           */
          public final BytesOnlyMessageBuilder setContent(ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            bitField |= 0x00000001;
            content = value;
            return this;
          }

          /**
           * Builds first, then checks; with no required fields the check passes and the message is
           * returned.
           */
          public final BytesOnlyMessage checkInitAndBuildMessage() {
            BytesOnlyMessage message = buildPartialMessage();
            if (!message.isInitialized()) {
              throw newUninitializedMessageException(message);
            }
            return message;
          }

          public final BytesOnlyMessage buildPartialMessage() {
            BytesOnlyMessage message = new BytesOnlyMessage(this);
            // Maps builder bit 0x1 to message bit 1 and anything else to 0; each call makes a new
            // message and leaves the builder usable.
            int resultBits = (bitField & 0x00000001) != 0x00000001 ? 0 : 1;
            message.content_ = content;
            message.bitField = resultBits;
            return message;
          }

          @Override
          public final MessageLite build() {
            return checkInitAndBuildMessage();
          }

          @Override
          public final MessageLite buildPartial() {
            return buildPartialMessage();
          }

          @Override
          public final BytesOnlyMessageBuilder clear() {
            return reset();
          }

          @Override
          public final BytesOnlyMessageBuilder clone() {
            return copy();
          }

          @Override
          public final BytesOnlyMessage getDefaultInstanceForType() {
            return BytesOnlyMessage.getDefaultInstance();
          }
          
          @Override
          public final boolean isInitialized() {
            return true;
          }

          @Override
          public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFromMessage((BytesOnlyMessage) other);
          }

          @Override
          public final BytesOnlyMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return mixInFrom(input, extensionRegistry);
          }
        }
      }
      
      /**
       * Empty marker interface; it adds no accessors beyond the base interface.
       */
      public interface BytesOnlyMessageOrBuilder extends MessageLiteOrBuilder {
      }
      
      /**
       * Same layout and wire format as BytesOnlyMessage: one optional bytes field, number 1, with
       * its own default and builder.
       */
      public final static class SingleBytesMessage extends GeneratedMessageLite 
        implements SingleBytesMessageOrBuilder {

        /**
         * Identity-compared sentinel with no presence bits set, so merging it changes nothing.
         */
        private final static SingleBytesMessage defaultInstance = new SingleBytesMessage();

        /**
         * Bit 0x1 records whether content was set; only the builder writes it.
         */
        private int bitField;
        // optional bytes content = 1;
        private ByteString content_;
        /**
         * -1 until the first isInitialized call, then 1.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Encoded size cache, -1 until the first getSerializedSize call.
         */
        private int memoizedSerializedSize = -1;

        static {
          // Replaces the null left by the no-arg constructor so the default's getContent returns
          // empty bytes.
          defaultInstance.content_ = ByteString.EMPTY;
        }

        private SingleBytesMessage(){}

        private SingleBytesMessage(SingleBytesMessageBuilder builder) {
            super(builder);
        }

        /**
         * A prototype without content yields a builder whose content is empty and unset.
         */
        public static SingleBytesMessageBuilder newBuilderFrom(SingleBytesMessage prototype) {
          return SingleBytesMessageBuilder.create().mergeFromMessage(prototype);
        }

        public static SingleBytesMessage getDefaultInstance() {
          return defaultInstance;
        }

        public static SingleBytesMessageBuilder newBuilder() {
          return SingleBytesMessageBuilder.create();
        }

        /**
         * A message built without setContent returns false here yet getContent gives the builder's
         * empty default.
         */
        public final boolean hasContent() {
          return ((bitField & 0x00000001) == 0x00000001);
        }
        public final ByteString getContent() {
          return content_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
          return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          size = 0;
          // Example: a 10-byte content encodes as 1 tag byte, 1 length byte and 10 data bytes, 12
          // in total.
          if (((bitField & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeBytesSize(1, content_);
          }
          memoizedSerializedSize = size;
          return size;
        }

        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
          return SingleBytesMessageBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
          // Starts a fresh builder from this message's set field, leaving this message untouched.
          return SingleBytesMessageBuilder.create().mergeFromMessage(this);
        }
        
        @Override
        protected final Object writeReplace() throws java.io.ObjectStreamException {
          return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                            throws IOException {
          // Primes the size cache before output; nothing written here reads it.
          getSerializedSize();
          if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, content_);
          }
        }

        /**
         * Mutable counterpart of SingleBytesMessage with its own presence bit.
         */
        public final static class SingleBytesMessageBuilder extends GeneratedMessageLite.Builder
            implements SingleBytesMessageOrBuilder {

          private int bitField;
          // optional bytes content = 1;
          private ByteString content = ByteString.EMPTY;

          private SingleBytesMessageBuilder() {}

          /**
           * Reads tags until readTag returns 0 or parseUnknownField signals an end-group; tag 10
           * is field 1, length-delimited, and repeated occurrences leave the last value.
           */
          private SingleBytesMessageBuilder mixInFrom(CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  return this;
                default: {
                  if (!parseUnknownField(input,
                      extensionRegistry,
                      tag)) {
                    return this;
                  }
                  break;
                }
                case 10: {
                  bitField |= 0x00000001;
                  content = input.readBytes();
                  break;
                }
              }
            }
          }

          private static SingleBytesMessageBuilder create() {
            return new SingleBytesMessageBuilder();
          }

          /**
           * Resets content to empty and drops its presence bit after clearing base state.
           */
          private SingleBytesMessageBuilder reset() {
            super.clear();
            content = ByteString.EMPTY;
            bitField = (bitField & ~0x00000001);
            return this;
          }

          /**
           * Copies via a fresh partial message, which is never the default instance, so a set
           * field is kept in the clone.
           */
          private SingleBytesMessageBuilder copy() {
            return new SingleBytesMessageBuilder().mergeFromMessage(buildPartialMessage());
          }

          /**
           * Only a set field from other overwrites this builder's value; other builder state stays
           * as it was.
           */
          public final SingleBytesMessageBuilder mergeFromMessage(SingleBytesMessage other) {
            if (other != SingleBytesMessage.getDefaultInstance() && other.hasContent()) {
              setContent(other.getContent());
            }
            return this;
          }

          /**
           * Null is rejected before the bit is set, so a failed call leaves the builder unchanged.
           */
          public final SingleBytesMessageBuilder setContent(ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            bitField |= 0x00000001;
            content = value;
            return this;
          }

          public final SingleBytesMessage checkInitAndBuildMessage() {
            SingleBytesMessage message = buildPartialMessage();
            if (!message.isInitialized()) {
              throw newUninitializedMessageException(message);
            }
            return message;
          }

          /**
           * The message gets bit 1 only when the builder's 0x1 bit is set; the value reference is
           * copied either way.
           */
          public final SingleBytesMessage buildPartialMessage() {
            SingleBytesMessage message = new SingleBytesMessage(this);
            int resultBits = (bitField & 0x00000001) != 0x00000001 ? 0 : 1;
            message.content_ = content;
            message.bitField = resultBits;
            return message;
          }

          @Override
          public final MessageLite build() {
            return checkInitAndBuildMessage();
          }

          @Override
          public final MessageLite buildPartial() {
            return buildPartialMessage();
          }

          @Override
          public final SingleBytesMessageBuilder clear() {
            return reset();
          }

          @Override
          public final SingleBytesMessageBuilder clone() {
            return copy();
          }

          @Override
          public final SingleBytesMessage getDefaultInstanceForType() {
            return SingleBytesMessage.getDefaultInstance();
          }
          
          @Override
          public final boolean isInitialized() {
            return true;
          }

          @Override
          public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            // Other message types fail here with ClassCastException.
            return mergeFromMessage((SingleBytesMessage) other);
          }

          @Override
          public final SingleBytesMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return mixInFrom(input, extensionRegistry);
          }
        }
      }
      
      /**
       * Empty marker interface with no accessors of its own.
       */
      public interface SingleBytesMessageOrBuilder extends  MessageLiteOrBuilder {
      
      }
      
      /**
       * Immutable message with four optional fields: bytes fields 1, 2 and 4 and int32 field 3,
       * each tracked by its own presence bit.
       */
      public final static class MultiFieldMessage extends GeneratedMessageLite 
        implements MultiFieldMessageOrBuilder {

        private final static MultiFieldMessage defaultInstance = new MultiFieldMessage();

        /**
         * Bit layout: 0x1 first, 0x2 second, 0x4 third, 0x8 fourth, matching the builder's bits.
         */
        private int bitField;
        // optional bytes first_value = 1;
        private ByteString firstValue_;
        // optional bytes second_value = 2;
        private ByteString secondValue_;
        // optional int32 third_number = 3;
        private int thirdNumber_;
        // optional bytes fourth_value = 4;
        private ByteString fourthValue_;
        /**
         * Tri-state validity cache, -1 until first checked and then 1.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
          // The default instance gets empty byte strings and zero so its getters never return
          // null, while its bitField stays 0.
          defaultInstance.firstValue_ = ByteString.EMPTY;
          defaultInstance.secondValue_ = ByteString.EMPTY;
          defaultInstance.thirdNumber_ = 0;
          defaultInstance.fourthValue_ = ByteString.EMPTY;
        }

        private MultiFieldMessage(){}

        private MultiFieldMessage(MultiFieldMessageBuilder builder) {
            super(builder);
        }

        /**
         * Copies only the prototype's set fields into a new builder.
         */
        public static MultiFieldMessageBuilder newBuilderFrom(MultiFieldMessage prototype) {
          return MultiFieldMessageBuilder.create().mergeFromMessage(prototype);
        }

        public static MultiFieldMessage getDefaultInstance() {
          return defaultInstance;
        }

        public static MultiFieldMessageBuilder newBuilder() {
          return MultiFieldMessageBuilder.create();
        }

        public final boolean hasFirstValue() {
          return ((bitField & 0x00000001) == 0x00000001);
        }
        public final ByteString getFirstValue() {
          return firstValue_;
        }
        
        public final boolean hasSecondValue() {
          return ((bitField & 0x00000002) == 0x00000002);
        }
        public final ByteString getSecondValue() {
          return secondValue_;
        }
        
        /**
         * Needed to tell an explicit 0 from an unset field, since getThirdNumber returns 0 for
         * both.
         */
        public final boolean hasThirdNumber() {
          return ((bitField & 0x00000004) == 0x00000004);
        }
        public final int getThirdNumber() {
          return thirdNumber_;
        }

        @Override
        public final MessageLite getDefaultInstanceForType() {
          return defaultInstance;
        }

        @Override
        public final int getSerializedSize() {
          int size = memoizedSerializedSize;
          if (size != -1) return size;
        
          // Example: first set to 2 bytes costs 1+1+2=4, third set to 300 costs 1 tag byte plus a
          // 2-byte varint, so 3, total 7 with the others unset; a negative third number takes
          // 1+10=11 bytes because int32 varints are sign-extended.
          size = 0;
          if (((bitField & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream
              .computeBytesSize(1, firstValue_);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream
              .computeBytesSize(2, secondValue_);
          }
          if (((bitField & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream
              .computeInt32Size(3, thirdNumber_);
          }
          if (((bitField & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream
              .computeBytesSize(4, fourthValue_);
          }
          memoizedSerializedSize = size;
          return size;
        }
        
        /**
         * Presence of field 4 is stored in the highest of the four bits.
         */
        public final boolean hasFourthValue() {
          return ((bitField & 0x00000008) == 0x00000008);
        }
        public final ByteString getFourthValue() {
          return fourthValue_;
        }

        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;
          
          // No field is required, so the first check records success directly.
          memoizedIsInitialized = 1;
          return true;
        }

        @Override
        public final MessageLite.Builder newBuilderForType() {
          return MultiFieldMessageBuilder.create();
        }

        @Override
        public final MessageLite.Builder toBuilder() {
          // New builder seeded with this message's set fields only.
          return MultiFieldMessageBuilder.create().mergeFromMessage(this);
        }
        
        @Override
        protected final Object writeReplace() throws java.io.ObjectStreamException {
          return super.writeReplace();
        }

        @Override
        public final void writeTo(CodedOutputStream output)
                            throws IOException {
          // Fills the size cache before writing; the output does not depend on it.
          getSerializedSize();
          // Fields are written in number order 1 to 4 whatever order the setters ran, and unset
          // ones are omitted.
          if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, firstValue_);
          }
          if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, secondValue_);
          }
          if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeInt32(3, thirdNumber_);
          }
          if (((bitField & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, fourthValue_);
          }
        }

        /**
         * Mutable builder whose presence bits use the same layout as the message's bitField.
         */
        public final static class MultiFieldMessageBuilder extends GeneratedMessageLite.Builder
            implements MultiFieldMessageOrBuilder {

          private int bitField;
          // optional int32 third_number = 3;
          private int thirdNumber;
          // optional bytes first_value = 1;
          private ByteString firstValue = ByteString.EMPTY;
          // optional bytes second_value = 2;
          private ByteString secondValue = ByteString.EMPTY;
          // optional bytes fourth_value = 4;
          private ByteString fourthValue = ByteString.EMPTY;

          private MultiFieldMessageBuilder() {}

          /**
           * Merges wire data into existing values. Tags: 10 is field 1 and 18 field 2, both
           * length-delimited (n<<3|2); 24 is field 3 as a varint (3<<3|0); 34 is field 4
           * length-delimited. Field 3 arriving with another wire type, such as tag 26, falls to
           * parseUnknownField and is skipped instead of read. Reading stops when readTag returns 0
           * or parseUnknownField signals an end-group.
           */
          private MultiFieldMessageBuilder mixInFrom(CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws IOException {
            while (true) {
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  return this;
                default: {
                  if (!parseUnknownField(input,
                      extensionRegistry,
                      tag)) {
                    return this;
                  }
                  break;
                }
                case 10: {
                  bitField |= 0x00000001;
                  firstValue = input.readBytes();
                  break;
                }
                case 18: {
                  bitField |= 0x00000002;
                  secondValue = input.readBytes();
                  break;
                }
                case 24: {
                  bitField |= 0x00000004;
                  thirdNumber = input.readInt32();
                  break;
                }
                case 34: {
                  bitField |= 0x00000008;
                  fourthValue = input.readBytes();
                  break;
                }
              }
            }
          }

          private static MultiFieldMessageBuilder create() {
            return new MultiFieldMessageBuilder();
          }

          /**
           * Each field returns to its default and its presence bit is cleared, so a following
           * build yields a message with bitField 0.
           */
          private MultiFieldMessageBuilder reset() {
            super.clear();
            firstValue = ByteString.EMPTY;
            bitField = (bitField & ~0x00000001);
            secondValue = ByteString.EMPTY;
            bitField = (bitField & ~0x00000002);
            thirdNumber = 0;
            bitField = (bitField & ~0x00000004);
            fourthValue = ByteString.EMPTY;
            bitField = (bitField & ~0x00000008);
            return this;
          }

          /**
           * The snapshot is a new message, never the default instance, so every set field is
           * merged into the clone.
           */
          private MultiFieldMessageBuilder copy() {
            return new MultiFieldMessageBuilder().mergeFromMessage(buildPartialMessage());
          }

          /**
           * Any int is accepted, including 0 and negatives; setting 0 still marks the field
           * present and encodes as 2 bytes.
           */
          public final MultiFieldMessageBuilder setThirdNumber(int value) {
            bitField |= 0x00000004;
            thirdNumber = value;
            return this;
          }

          /**
           * Per-field overwrite: a builder with first=A and third=5 merging a message with third=7
           * and fourth=B ends with first=A, third=7, fourth=B.
           */
          public final MultiFieldMessageBuilder mergeFromMessage(MultiFieldMessage other) {
            if (other != MultiFieldMessage.getDefaultInstance()) {
              if (other.hasFirstValue()) {
                setFirstValue(other.getFirstValue());
              }
              if (other.hasSecondValue()) {
                setSecondValue(other.getSecondValue());
              }
              if (other.hasThirdNumber()) {
                setThirdNumber(other.getThirdNumber());
              }
              if (other.hasFourthValue()) {
                setFourthValue(other.getFourthValue());
              }
            }
            return this;
          }

          public final MultiFieldMessageBuilder setFirstValue(ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            bitField |= 0x00000001;
            firstValue = value;
            return this;
          }

          public final MultiFieldMessage checkInitAndBuildMessage() {
            MultiFieldMessage message = buildPartialMessage();
            if (!message.isInitialized()) {
              throw newUninitializedMessageException(message);
            }
            return message;
          }

          /**
           * Null is rejected before touching state, so a failed call leaves the builder as it was.
           */
          public final MultiFieldMessageBuilder setSecondValue(ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            bitField |= 0x00000002;
            secondValue = value;
            return this;
          }

          public final MultiFieldMessage buildPartialMessage() {
            // resultBits starts at 1 and is zeroed when bit 0x1 is unset, then bits 0x2, 0x4 and
            // 0x8 are OR'd in; builder bits 0b1010 become 0, then 0b0010, then 0b1010, so the
            // layout passes through unchanged. Values are copied regardless of bits, and an unset
            // field holds its empty or zero default because every setter also sets the bit.
            int resultBits = 1;
            MultiFieldMessage message = new MultiFieldMessage(this);
            int fromBits = bitField;
            if ((fromBits & 0x00000001) != 0x00000001) {
              resultBits = 0;
            }
            message.firstValue_ = firstValue;
            if ((fromBits & 0x00000002) == 0x00000002) {
              resultBits |= 0x00000002;
            }
            message.secondValue_ = secondValue;
            if ((fromBits & 0x00000004) == 0x00000004) {
              resultBits |= 0x00000004;
            }
            message.thirdNumber_ = thirdNumber;
            if ((fromBits & 0x00000008) == 0x00000008) {
              resultBits |= 0x00000008;
            }
            message.fourthValue_ = fourthValue;
            message.bitField = resultBits;
            return message;
          }

          @Override
          public final MessageLite build() {
            return checkInitAndBuildMessage();
          }

          @Override
          public final MessageLite buildPartial() {
            return buildPartialMessage();
          }

          /**
           * Null is refused; an empty value is accepted and marked present.
           */
          public final MultiFieldMessageBuilder setFourthValue(ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            bitField |= 0x00000008;
            fourthValue = value;
            return this;
          }

          @Override
          public final MultiFieldMessageBuilder clear() {
            return reset();
          }

          @Override
          public final MultiFieldMessageBuilder clone() {
            return copy();
          }

          @Override
          public final MultiFieldMessage getDefaultInstanceForType() {
            return MultiFieldMessage.getDefaultInstance();
          }
          
          @Override
          public final boolean isInitialized() {
            return true;
          }

          @Override
          public final GeneratedMessageLite.Builder mergeFrom(GeneratedMessageLite other) {
            return mergeFromMessage((MultiFieldMessage) other);
          }

          @Override
          public final MultiFieldMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
              throws IOException {
            return mixInFrom(input, extensionRegistry);
          }
        }
      }
      
      /**
       * Empty marker interface adding nothing to the base interface.
       */
      public interface MultiFieldMessageOrBuilder extends  MessageLiteOrBuilder {
      
      }
}
