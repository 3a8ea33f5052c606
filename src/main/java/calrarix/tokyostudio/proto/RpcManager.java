/*
 * Defines two protobuf-lite messages with their wire code written out by hand: a configuration
 * record of four UTF-8 strings and one byte blob, and a result that carries either raw response
 * bytes or an error text, never both. Each message is changed only through its nested Builder,
 * which calls copyOnWrite before every mutation so that messages already built keep their values.
 * Serialization runs through writeTo and getSerializedSize, which must emit the same fields with
 * the same tags. Parsing goes through the static parseFrom overloads into the MERGE_FROM_STREAM
 * case of dynamicMethod. dynamicMethod is the single hook the protobuf runtime calls to create
 * instances, builders and parsers and to merge messages.
 */
package calrarix.tokyostudio.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Serves only as a namespace for the message types; the private constructor blocks instantiation.
 */
public final class RpcManager {
	private RpcManager() {
	}

	/**
	 * Registers nothing, since neither message here declares extensions.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Read-only view implemented by both the message and its Builder, so code can read fields from
	 * either without building first.
	 */
	public interface RpcManagerConfigProtoOrBuilder
			extends MessageLiteOrBuilder {
		String getServerUrl();
		ByteString getServerUrlBytes();
		String getProductName();
		ByteString getProductNameBytes();
		String getProductVersion();
		ByteString getProductVersionBytes();
		String getPlayerId();
		ByteString getPlayerIdBytes();
		/**
		 * Raw bytes with no UTF-8 check, unlike the four string fields; there is no String form of
		 * this field.
		 */
		ByteString getBackgroundApiToken();
	}
	
	/**
	 * Configuration message following proto3 presence rules: an empty string or empty ByteString
	 * counts as unset and is left off the wire.
	 */
	public static final class RpcManagerConfigProto extends
	  GeneratedMessageLite<RpcManagerConfigProto, RpcManagerConfigProto.Builder>
	  implements RpcManagerConfigProtoOrBuilder {
	  	
	  	/**
	  	 * Wire field numbers, with number 2 unused. Each must agree with the literal number in
	  	 * writeTo and getSerializedSize and with the tag in MERGE_FROM_STREAM, where tag = number
	  	 * * 8 + 2 for length-delimited fields; field 3 gives tag 26.
	  	 */
	  	public static final int SERVER_URL_FIELD_NUMBER = 1;
	  	public static final int PLAYER_ID_FIELD_NUMBER = 3;
	  	public static final int PRODUCT_NAME_FIELD_NUMBER = 4;
	  	public static final int PRODUCT_VERSION_FIELD_NUMBER = 5;
	  	public static final int BACKGROUND_API_TOKEN_FIELD_NUMBER = 6;
	  	  
	  	  /**
	  	   * Fields start empty rather than null, and the setters reject null, so readers never
	  	   * need a null check.
	  	   */
	  	  private String serverUrl_ = "";
	  	  private String productName_ = "";
	  	  private String productVersion_ = "";
	  	  private String playerId_ = "";
	  	  private ByteString backgroundApiToken_ = ByteString.EMPTY;

	  	  private RpcManagerConfigProto() {
	  	  }

	  	  public String getServerUrl() {
	  	    return serverUrl_;
	  	  }
	  	  /**
	  	   * Encodes the String to UTF-8 on every call and returns a new ByteString; the bytes are
	  	   * not cached.
	  	   */
	  	  public  ByteString getServerUrlBytes() {
	  	    return ByteString.copyFromUtf8(serverUrl_);
	  	  }
	  	  /**
	  	   * The setters are private, so callers reach them only through Builder, which calls
	  	   * copyOnWrite first. value.getClass() throws NullPointerException on null before the
	  	   * field changes.
	  	   */
	  	  private  void setServerUrl(String value) {
	  	    value.getClass();
	  	  
	  	    serverUrl_ = value;
	  	    
	  	  }
	  	  /**
	  	   * Resets the field to the default instance's value, an empty string, so the field is
	  	   * omitted on the next write.
	  	   */
	  	  private  void clearServerUrl() {
	  	    
	  	    serverUrl_ = getDefaultInstance().getServerUrl();
	  	  }
	  	  /**
	  	   * checkByteStringIsUtf8 throws on invalid UTF-8, so only text that readStringRequireUtf8
	  	   * would also accept on parse gets stored.
	  	   */
	  	  private  void setServerUrlBytes(ByteString value) {
	  	    value.getClass();
	  	  checkByteStringIsUtf8(value);
	  	  
	  	    
	  	    serverUrl_ = value.toStringUtf8();
	  	  }

	  	  
	  	  
	  	  
	  	  
	  	  public String getProductName() {
		    return productName_;
		  }
		  public  ByteString getProductNameBytes() {
		    return ByteString.copyFromUtf8(productName_);
		  }
		  private  void setProductName(String value) {
		    value.getClass();
		  
		    productName_ = value;
		  }
		  private  void clearProductName() {
		    
		    productName_ = getDefaultInstance().getProductName();
		  }
		  /**
		   * The UTF-8 check runs before the assignment, so an invalid sequence leaves productName_
		   * unchanged.
		   */
		  private  void setProductNameBytes(ByteString value) {
		    value.getClass();
		  checkByteStringIsUtf8(value);
		  
		    productName_ = value.toStringUtf8();
		  }

	  	  
	  	  public String getProductVersion() {
		    return productVersion_;
		  }
		  public  ByteString getProductVersionBytes() {
		    return ByteString.copyFromUtf8(productVersion_);
		  }
		  private  void setProductVersion(String value) {
		    value.getClass();
		  
		    productVersion_ = value;
		  }
		  private  void clearProductVersion() {
		    
		    productVersion_ = getDefaultInstance().getProductVersion();
		  }
		  private  void setProductVersionBytes(ByteString value) {
		    value.getClass();
		  checkByteStringIsUtf8(value);
		  
		    productVersion_ = value.toStringUtf8();
		  }

		  
		  public String getPlayerId() {
		    return playerId_;
		  }
		  public  ByteString getPlayerIdBytes() {
		    return ByteString.copyFromUtf8(playerId_);
		  }
		  private  void setPlayerId(String value) {
		    value.getClass();
		  
		    playerId_ = value;
		  }
		  private  void clearPlayerId() {
		    
		    playerId_ = getDefaultInstance().getPlayerId();
		  }
		  /**
		   * As with the other Bytes setters, validation happens first, so a failed check leaves
		   * playerId_ as it was.
		   */
		  private  void setPlayerIdBytes(ByteString value) {
		    value.getClass();
		  checkByteStringIsUtf8(value);
		  
		    playerId_ = value.toStringUtf8();
		  }

		  
		  /**
		   * Returned without copying; ByteString is immutable, so the caller cannot change the
		   * stored token through it.
		   */
		  public ByteString getBackgroundApiToken() {
		    return backgroundApiToken_;
		  }
		  /**
		   * Stores the given ByteString as is, with no UTF-8 check, since this field holds
		   * arbitrary bytes.
		   */
		  private  void setBackgroundApiToken(ByteString value) {
		    value.getClass();
		  
		    backgroundApiToken_ = value;
		  }
		  private  void clearBackgroundApiToken() {
		    
		    backgroundApiToken_ = getDefaultInstance().getBackgroundApiToken();
		  }

	  	/**
	  	 * Writes fields in ascending number order (1, 3, 4, 5, 6) and skips empty values.
	  	 * getSerializedSize must count exactly the same fields, or the declared length will not
	  	 * match the bytes written.
	  	 */
	  	@Override
	  	public  void writeTo(CodedOutputStream  output)
	  	                      throws IOException {
	  	  if (!serverUrl_.isEmpty()) {
	  	    // For a serverUrl of "ab" this emits tag byte 10, length byte 2, then the 2 data
	  	    // bytes, 4 bytes in all.
	  	    output.writeString(1, getServerUrl());
	  	  }
	  	  if (!playerId_.isEmpty()) {
	  	  	output.writeString(3, getPlayerId());
	  	  }
	  	  if (!productName_.isEmpty()) {
	  	    output.writeString(4, getProductName());
	  	  }
	  	  if (!productVersion_.isEmpty()) {
	  	  	output.writeString(5, getProductVersion());
	  	  }
	  	  if (!backgroundApiToken_.isEmpty()) {
	  	    output.writeBytes(6, backgroundApiToken_);
	  	  }
	  	}

	  	/**
	  	 * The result is kept in memoizedSerializedSize, where -1 means not yet computed, and
	  	 * reused on later calls. It stays valid only while the fields stay unchanged, which
	  	 * Builder's copyOnWrite preserves for built messages.
	  	 */
	  	@Override
	  	public  int getSerializedSize() {
	  	  int size = memoizedSerializedSize;
	  	  if (size != -1) return size;
	  	
	  	  size = 0;
	  	  if (!serverUrl_.isEmpty()) {
	  	    // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for "ab" in
	  	    // field 1 that is 1 + 1 + 2 = 4, matching what writeTo emits.
	  	    size += CodedOutputStream
	  	      .computeStringSize(1, getServerUrl());
	  	  }
	  	  if (!playerId_.isEmpty()) {
	  	  	size += CodedOutputStream
	  	  	  .computeStringSize(3, getPlayerId());
	  	  }
	  	  if (!productName_.isEmpty()) {
	  	    size += CodedOutputStream
	  	      .computeStringSize(4, getProductName());
	  	  }
	  	  if (!productVersion_.isEmpty()) {
	  	  	size += CodedOutputStream
	  	  	  .computeStringSize(5, getProductVersion());
	  	  }
	  	  if (!backgroundApiToken_.isEmpty()) {
	  	    size += CodedOutputStream
	  	      .computeBytesSize(6, backgroundApiToken_);
	  	  }
	  	  memoizedSerializedSize = size;
	  	  return size;
	  	}

	  	  /**
	  	   * Every parse overload uses DEFAULT_INSTANCE as the prototype, so fields absent from the
	  	   * input keep their empty defaults.
	  	   */
	  	  public static RpcManagerConfigProto parseFrom(
	  	  		  ByteString data)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	  	  }
	  	  public static RpcManagerConfigProto parseFrom(
	  	  		  ByteString data,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, data, extensionRegistry);
	  	  }
	  	  public static RpcManagerConfigProto parseFrom(byte[] data)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	  	  }
	  	  public static RpcManagerConfigProto parseFrom(
	  	      byte[] data,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, data, extensionRegistry);
	  	  }
	  	  public static RpcManagerConfigProto parseFrom(InputStream input)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	  	  }
	  	  public static RpcManagerConfigProto parseFrom(
	  	      InputStream input,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, input, extensionRegistry);
	  	  }
	  	  /**
	  	   * Reads a varint length prefix first and then parses only that many bytes, so several
	  	   * messages can be read in turn from one stream.
	  	   */
	  	  public static RpcManagerConfigProto parseDelimitedFrom(InputStream input)
	  	      throws IOException {
	  	    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	  	  }
	  	  public static RpcManagerConfigProto parseDelimitedFrom(
	  	      InputStream input,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws IOException {
	  	    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	  	  }
	  	  public static RpcManagerConfigProto parseFrom(
	  	      CodedInputStream input)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	  	  }
	  	  public static RpcManagerConfigProto parseFrom(
	  	      CodedInputStream input,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, input, extensionRegistry);
	  	  }

	  	  public static Builder newBuilder() {
	  	    return (Builder) DEFAULT_INSTANCE.toBuilder();
	  	  }
	  	  /**
	  	   * Starts from the empty default and merges in the non-empty fields of prototype through
	  	   * the VISIT case.
	  	   */
	  	  public static Builder newBuilder(RpcManagerConfigProto prototype) {
	  	    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	  	  }

	  	  /**
	  	   * Shared empty message that serves as the parse prototype, the builder starting point
	  	   * and the source of every clear value; the static block makes it immutable before any
	  	   * use.
	  	   */
	  	  private static final  RpcManagerConfigProto DEFAULT_INSTANCE;
	  	  static {
	  	    DEFAULT_INSTANCE = new RpcManagerConfigProto();
	  	    DEFAULT_INSTANCE.makeImmutable();
	  	  }

	  	  public static RpcManagerConfigProto getDefaultInstance() {
	  	    return DEFAULT_INSTANCE;
	  	  }

	  	  /**
	  	   * Created lazily in GET_PARSER; volatile makes the double-checked locking there publish
	  	   * a fully built parser to other threads.
	  	   */
	  	  private static volatile Parser<RpcManagerConfigProto> PARSER;

	  	  public static Parser<RpcManagerConfigProto> parser() {
	  	    return DEFAULT_INSTANCE.getParserForType();
	  	  }

	  	  /**
	  	   * Single entry point the protobuf-lite runtime calls for its generic operations; any
	  	   * MethodToInvoke not handled below throws UnsupportedOperationException.
	  	   */
	  	  @Override
		  protected  final Object dynamicMethod(
		      MethodToInvoke method,
		      Object arg0, Object arg1) {
		    switch (method) {
		      case NEW_MUTABLE_INSTANCE: {
		        return new RpcManagerConfigProto();
		      }
		      // A non-null return signals the message is initialized; with no required fields,
		      // every instance counts as initialized.
		      case IS_INITIALIZED: {
		        return DEFAULT_INSTANCE;
		      }
		      // Nothing needs freezing: every field is a String or a ByteString, and both types
		      // are immutable.
		      case MAKE_IMMUTABLE: {
		        return null;
		      }
		      case NEW_BUILDER: {
		        return new Builder();
		      }
		      // Combines other into this field by field through the visitor, passing non-emptiness
		      // as the has-value flag. For a merge, a field keeps its current value when other's
		      // is empty and takes other's value otherwise.
		      case VISIT: {
		        Visitor visitor = (Visitor) arg0;
		        RpcManagerConfigProto other = (RpcManagerConfigProto) arg1;
		        serverUrl_ = visitor.visitString(!serverUrl_.isEmpty(), serverUrl_,
		            !other.serverUrl_.isEmpty(), other.serverUrl_);
		        productName_ = visitor.visitString(!productName_.isEmpty(), productName_,
			            !other.productName_.isEmpty(), other.productName_);
		        productVersion_ = visitor.visitString(!productVersion_.isEmpty(), productVersion_,
			            !other.productVersion_.isEmpty(), other.productVersion_);
		        playerId_ = visitor.visitString(!playerId_.isEmpty(), playerId_,
			            !other.playerId_.isEmpty(), other.playerId_);
		        backgroundApiToken_= visitor.visitByteString(
		            backgroundApiToken_!= ByteString.EMPTY,
		            backgroundApiToken_,
		            other.backgroundApiToken_!= ByteString.EMPTY,
		            other.backgroundApiToken_);
		        if (visitor == MergeFromVisitor
		            .INSTANCE) {
		        }
		        return this;
		      }
		      // Reads tag after tag until readTag returns 0 at the end of input or skipField
		      // reports an end-group tag. Each tag is field number * 8 + wire type 2, so 10, 26,
		      // 34, 42 and 50 map to fields 1, 3, 4, 5 and 6.
		      case MERGE_FROM_STREAM: {
		        CodedInputStream input = (CodedInputStream) arg0;
		        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
	  	  	  boolean done = false;
	  	  	  while (!done) {
	  	  	    try {
	  	  	    int tag = input.readTag();
	  	  	    switch (tag) {
	  	  	      case 0:
	  	  	        done = true;
	  	  	        break;
	  	  	      // Unknown tags, including any field number 2, are skipped and their data is not
	  	  	      // stored.
	  	  	      default: {
	  	  	        if (!input.skipField(tag)) {
	  	  	          done = true;
	  	  	        }
	  	  	        break;
	  	  	      }
	  	  	      // A field repeated in the stream overwrites the earlier value, so the last
	  	  	      // occurrence wins; readStringRequireUtf8 throws on invalid UTF-8.
	  	  	      case 10: {
	  	  	        String s = input.readStringRequireUtf8();

	  	  	        serverUrl_ = s;
	  	  	        break;
	  	  	      }    
	  	  	      case 26: {
	  	  	      	String s = input.readStringRequireUtf8();
	  	  	      	
	  	  	      	playerId_ = s;
	  	  	      	break;
	  	  	      }
	  	  	     case 34: {
	  	  	       	String s = input.readStringRequireUtf8();

	  	  	       	productName_ = s;
	  	  	       	break;
	  	  	     }
	  	  	     case 42: {
	  	  	       	String s = input.readStringRequireUtf8();

	  	  	       	productVersion_ = s;
	  	  	       	break;
	  	  	     }
	  	  	     // Token bytes are taken as is, with no UTF-8 check.
	  	  	     case 50: {
	  	  	       backgroundApiToken_ = input.readBytes();
	  	  	       break;
	  	  	     }
	  	  	    }
	  	  	    } catch (InvalidProtocolBufferException e) {
	  	  	      // Wrapped in RuntimeException because dynamicMethod declares no checked
	  	  	      // exceptions; the partly filled message is attached as the unfinished message.
	  	  	      throw new RuntimeException(e.setUnfinishedMessage(this));
	  	  	    } catch (IOException e) {
	  	  	      // Plain I/O errors are first turned into InvalidProtocolBufferException, so both
	  	  	      // kinds of failure leave in the same wrapped form.
	  	  	      throw new RuntimeException(
	  	  	          new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
	  	  	    }
	  	  	  }
	  	  	  // The parsed data are not in this return value; the fields of this were already
	  	  	  // filled in place by the loop.
	  	  	  return DEFAULT_INSTANCE;
	  	  	}
	          // Double-checked locking on the class object, so at most one parser is kept and then
	          // shared.
	          case GET_PARSER: {
	  	          if (PARSER == null) {    
	  	            synchronized (RpcManagerConfigProto.class) {
	  	              if (PARSER == null) {
	  	                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
	  	              }
	  	            }
	  	          }
	  	          return PARSER;
	  	        }
		          case GET_DEFAULT_INSTANCE: {
		        return DEFAULT_INSTANCE;
		      }
		    }
		    throw new UnsupportedOperationException();
		  }

		  
		  /**
		   * Mutable wrapper around a private message instance. Each setter and clear calls
		   * copyOnWrite before touching instance, so a message returned from build is not changed
		   * by later builder calls. Each mutator returns this for chaining.
		   */
		  public static final class Builder extends
		      GeneratedMessageLite.Builder<
		        RpcManagerConfigProto, Builder>
		        implements RpcManagerConfigProtoOrBuilder {
		      
		      // Construct using RpcManagerConfigProto.newBuilder()
		    private Builder() {
		      // Passes the default instance as the prototype the base builder works from.
		      super(DEFAULT_INSTANCE);
		    }

			/**
			 * Getters read the builder's current instance directly, with no copy.
			 */
			@Override
			public String getServerUrl() {
				return instance.getServerUrl();
			}

			@Override
			public ByteString getServerUrlBytes() {
				return instance.getServerUrlBytes();
			}

			public Builder setServerUrl(String value) {
				// Must come before the setter so that a message already returned by build keeps
				// its old value.
				copyOnWrite();
				instance.setServerUrl(value);
				return this;
			}

			public Builder clearServerUrl() {
				copyOnWrite();
				instance.clearServerUrl();
				return this;
			}

			public Builder setServerUrlBytes(ByteString value) {
				copyOnWrite();
				instance.setServerUrlBytes(value);
				return this;
			}
			
			
			@Override
			public String getProductName() {
				return instance.getProductName();
			}

			@Override
			public ByteString getProductNameBytes() {
				return instance.getProductNameBytes();
			}

			public Builder setProductName(String value) {
				copyOnWrite();
				instance.setProductName(value);
				return this;
			}

			public Builder clearProductName() {
				copyOnWrite();
				instance.clearProductName();
				return this;
			}

			public Builder setProductNameBytes(ByteString value) {
				copyOnWrite();
				instance.setProductNameBytes(value);
				return this;
			}
			
			
			@Override
			public String getProductVersion() {
				return instance.getProductVersion();
			}

			@Override
			public ByteString getProductVersionBytes() {
				return instance.getProductVersionBytes();
			}

			public Builder setProductVersion(String value) {
				copyOnWrite();
				instance.setProductVersion(value);
				return this;
			}

			public Builder clearProductVersion() {
				copyOnWrite();
				instance.clearProductVersion();
				return this;
			}

			public Builder setProductVersionBytes(ByteString value) {
				copyOnWrite();
				instance.setProductVersionBytes(value);
				return this;
			}
			
			@Override
			public String getPlayerId() {
				return instance.getPlayerId();
			}

			@Override
			public ByteString getPlayerIdBytes() {
				return instance.getPlayerIdBytes();
			}

			public Builder setPlayerId(String value) {
				copyOnWrite();
				instance.setPlayerId(value);
				return this;
			}

			public Builder clearPlayerId() {
				copyOnWrite();
				instance.clearPlayerId();
				return this;
			}

			public Builder setPlayerIdBytes(ByteString value) {
				copyOnWrite();
				instance.setPlayerIdBytes(value);
				return this;
			}
			
			@Override
			public ByteString getBackgroundApiToken() {
				return instance.getBackgroundApiToken();
			}

			public Builder setBackgroundApiToken(ByteString value) {
				copyOnWrite();
				instance.setBackgroundApiToken(value);
				return this;
			}

			public Builder clearBackgroundApiToken() {
				copyOnWrite();
				instance.clearBackgroundApiToken();
				return this;
			}
		  }

	}

	/**
	 * Read view of the result; getResultCase tells which of the two value getters holds real data.
	 */
	public interface RpcResultProtoOrBuilder 
			extends MessageLiteOrBuilder {
		String getDebugErrorMessage();
		ByteString getDebugErrorMessageBytes();
		ByteString getResponse();
		RpcResultProto.ResultCase getResultCase();
	}		

	/**
	 * Holds a oneof: result_ stores a ByteString when resultCase_ is 1, a String when it is 2, and
	 * null when it is 0. Setting either member replaces the other.
	 */
	public static final class RpcResultProto extends
	  GeneratedMessageLite<RpcResultProto, RpcResultProto.Builder>
	  implements RpcResultProtoOrBuilder {
	  	
	  	public static final int RESPONSE_FIELD_NUMBER = 1;
		public static final int DEBUG_ERROR_MESSAGE_FIELD_NUMBER = 2;
	  	  
	  	  /**
	  	   * Typed only as Object, so the cast in each getter relies on resultCase_ matching what
	  	   * was stored.
	  	   */
	  	  private Object result_;
	  	  /**
	  	   * 0 means no member is set. Only 0, 1, 2 or another message's value is ever assigned
	  	   * here, so getResultCase never maps it to null.
	  	   */
	  	  private int resultCase_ = 0;

	  	  private RpcResultProto() {
	  	  }

	  	  /**
	  	   * Maps the stored number through forNumber; 2, for example, gives DEBUG_ERROR_MESSAGE.
	  	   */
	  	  public RpcResultProto.ResultCase getResultCase() {
	  	    return RpcResultProto.ResultCase.forNumber(
	  	        resultCase_);
	  	  }

	  	  /**
	  	   * Clears whichever member is set, unlike clearResponse and clearDebugErrorMessage, which
	  	   * act only when their own case is current.
	  	   */
	  	  private void clearResult() {
	  	    resultCase_ = 0;
	  	    result_ = null;
	  	  }


	  	  /**
	  	   * Returns EMPTY instead of null when the response is not the set member, so an empty
	  	   * response and an unset one look alike without getResultCase.
	  	   */
	  	  public ByteString getResponse() {
	  	    if (resultCase_== 1) {
	  	       return (ByteString) result_;
	  	    }
	  	    return ByteString.EMPTY;
	  	  }
	  	  /**
	  	   * Switches the oneof to case 1 and drops any error message held in result_.
	  	   */
	  	  private  void setResponse(ByteString value) {
	  	    value.getClass();
	  	  resultCase_= 1;
	  	    result_ = value;
	  	  }
	  	  /**
	  	   * Does nothing while the error message is the set member, so it cannot clear the other
	  	   * member.
	  	   */
	  	  private  void clearResponse() {
	  	    if (resultCase_== 1) {
	  	      resultCase_ = 0;
	  	      result_ = null;
	  	    }
	  	  }

	  	  /**
	  	   * Yields an empty string unless case 2 is set.
	  	   */
	  	  public String getDebugErrorMessage() {
	  	    String ref = "";
	  	    if (resultCase_== 2) {
	  	       ref = (String) result_;
	  	    }
	  	    return ref;
	  	  }
	  	  /**
	  	   * Encodes afresh on each call and gives an empty ByteString when case 2 is not set.
	  	   */
	  	  public  ByteString getDebugErrorMessageBytes() {
	  	    return ByteString.copyFromUtf8(
	  	        resultCase_== 2? (String) result_: "");
	  	  }
	  	  private  void setDebugErrorMessage(String value) {
	  	    value.getClass();
	  	  resultCase_= 2;
	  	    result_ = value;
	  	  }
	  	  private  void clearDebugErrorMessage() {
	  	    if (resultCase_== 2) {
	  	      resultCase_ = 0;
	  	      result_ = null;
	  	    }
	  	  }
	  	  /**
	  	   * UTF-8 is checked before resultCase_ changes, so invalid bytes leave the current member
	  	   * untouched.
	  	   */
	  	  private  void setDebugErrorMessageBytes(
	  	      ByteString value) {
	  	    value.getClass();
	  	  checkByteStringIsUtf8(value);
	  	    resultCase_= 2;
	  	    result_ = value.toStringUtf8();
	  	  }

	  	  /**
	  	   * At most one branch runs because resultCase_ holds a single value; the checks here must
	  	   * mirror getSerializedSize.
	  	   */
	  	  public  void writeTo(CodedOutputStream output)
	  	                      throws IOException {
	  	      if (resultCase_ == 1) {
	  	        output.writeBytes(
	  	            1, (ByteString) result_);
	  	      }
	  	      if (resultCase_ == 2) {
	  	      	output.writeString(
	  	      	    2, getDebugErrorMessage());
	  	      }
	  	    }

	  	    /**
	  	     * Memoized as in the config message; a 3-byte response, for example, costs 1 tag byte
	  	     * + 1 length byte + 3 data bytes = 5.
	  	     */
	  	    public int getSerializedSize() {
	  	      int size = memoizedSerializedSize;
	  	      if (size != -1) return size;

	  	      size = 0;
	  	      if (resultCase_ == 1) {
	  	        size += CodedOutputStream
	  	          .computeBytesSize(
	  	              1, (ByteString) result_);
	  	      }
	  	      if (resultCase_ == 2) {
	  	      	 size += CodedOutputStream
	  	      		  .computeStringSize(2, getDebugErrorMessage());
	  	      }
	  	      memoizedSerializedSize = size;
	  	      return size;
	  	    }
	  	    
	    
	  	  

	  	  /**
	  	   * Parsing starts from DEFAULT_INSTANCE, so an input holding neither field yields
	  	   * RESULT_NOT_SET.
	  	   */
	  	  public static RpcResultProto parseFrom(
	  	  		  ByteString data)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	  	  }
	  	  public static RpcResultProto parseFrom(
	  	  		  ByteString data,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, data, extensionRegistry);
	  	  }
	  	  public static RpcResultProto parseFrom(byte[] data)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
	  	  }
	  	  public static RpcResultProto parseFrom(
	  	      byte[] data,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws InvalidProtocolBufferException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, data, extensionRegistry);
	  	  }
	  	  public static RpcResultProto parseFrom(InputStream input)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	  	  }
	  	  public static RpcResultProto parseFrom(
	  	      InputStream input,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, input, extensionRegistry);
	  	  }
	  	  public static RpcResultProto parseDelimitedFrom(InputStream input)
	  	      throws IOException {
	  	    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	  	  }
	  	  public static RpcResultProto parseDelimitedFrom(
	  	      InputStream input,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws IOException {
	  	    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	  	  }
	  	  public static RpcResultProto parseFrom(
	  	      CodedInputStream input)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
	  	  }
	  	  public static RpcResultProto parseFrom(
	  	      CodedInputStream input,
	  	      ExtensionRegistryLite extensionRegistry)
	  	      throws IOException {
	  	    return GeneratedMessageLite.parseFrom(
	  	        DEFAULT_INSTANCE, input, extensionRegistry);
	  	  }

	  	  public static Builder newBuilder() {
	  	    return (Builder) DEFAULT_INSTANCE.toBuilder();
	  	  }
	  	  public static Builder newBuilder(RpcResultProto prototype) {
	  	    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
	  	  }

	  	  private static final  RpcResultProto DEFAULT_INSTANCE;
	  	  static {
	  	    DEFAULT_INSTANCE = new RpcResultProto();
	  	    DEFAULT_INSTANCE.makeImmutable();
	  	  }

	  	  public static RpcResultProto getDefaultInstance() {
	  	    return DEFAULT_INSTANCE;
	  	  }

	  	  private static volatile Parser<RpcResultProto> PARSER;

	  	  public static Parser<RpcResultProto> parser() {
	  	    return DEFAULT_INSTANCE.getParserForType();
	  	  }

	  	  /**
	  	   * Each constant's number equals the value kept in resultCase_ and the member's wire
	  	   * field number; 0 stands for no member.
	  	   */
	  	  public enum ResultCase implements Internal.EnumLite {
	  		    RESPONSE(1),
	  		    DEBUG_ERROR_MESSAGE(2),
	  		    RESULT_NOT_SET(0);
	  		    private final int value;
	  		    private ResultCase(int value) {
	  		      this.value = value;
	  		    }
	  		    /**
	  		     * @deprecated Use {@link #forNumber(int)} instead.
	  		     */
	  		    @Deprecated
	  		    public static ResultCase valueOf(int value) {
	  		      return forNumber(value);
	  		    }

	  		    /**
	  		     * Returns null for any number other than 0, 1 or 2.
	  		     */
	  		    public static ResultCase forNumber(int value) {
	  		      switch (value) {
	  		        case 1: return RESPONSE;
	  		        case 2: return DEBUG_ERROR_MESSAGE;
	  		        case 0: return RESULT_NOT_SET;
	  		        default: return null;
	  		      }
	  		    }
	  		    public int getNumber() {
	  		      return this.value;
	  		    }
	  		  }

	  	  @Override
		  protected  final Object dynamicMethod(
		      MethodToInvoke method,
		      Object arg0, Object arg1) {
		    switch (method) {
		      case NEW_MUTABLE_INSTANCE: {
		        return new RpcResultProto();
		      }
		      case IS_INITIALIZED: {
		        return DEFAULT_INSTANCE;
		      }
		      case MAKE_IMMUTABLE: {
		        return null;
		      }
		      case NEW_BUILDER: {
		        return new Builder();
		      }
		      // Visits only the member that other has set, telling the visitor whether this
		      // already holds the same case so the two values can be combined. An unset other goes
		      // through visitOneofNotSet instead.
		      case VISIT: {
		        Visitor visitor = (Visitor) arg0;
		        RpcResultProto other = (RpcResultProto) arg1;
		        switch (other.getResultCase()) {
		          case RESPONSE: {
		            result_ = visitor.visitOneofByteString(
		                resultCase_ == 1,
		                result_, other.result_);
		            break;
		          }
		          case DEBUG_ERROR_MESSAGE: {
		            result_ = visitor.visitOneofString(
		                resultCase_ == 2,
		                result_, other.result_);
		            break;
		          }
		          case RESULT_NOT_SET: {
		            visitor.visitOneofNotSet(resultCase_ != 0);
		            break;
		          }
		        }
		        // On a merge, the case number follows other whenever other has a member set, so a
		        // response merged onto an error message ends in case 1. An unset other leaves this
		        // unchanged.
		        if (visitor == MergeFromVisitor
		            .INSTANCE) {

		          if (other.resultCase_ != 0) {
		            resultCase_ = other.resultCase_;
		          }
		        }
		        return this;
		      }
		      // Tags 10 and 18 are fields 1 and 2 with wire type 2. Each one sets both resultCase_
		      // and result_, so the last member in the stream wins: field 1 followed by field 2
		      // ends in case 2 holding the string.
		      case MERGE_FROM_STREAM: {
		        CodedInputStream input = (CodedInputStream) arg0;
		        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
	  	  	  boolean done = false;
	  	  	  while (!done) {
	  	  	    try {
	  	  	    int tag = input.readTag();
	  	  	    switch (tag) {
	  	  	      case 0:
	  	  	        done = true;
	  	  	        break;
	  	  	      default: {
	  	  	        if (!input.skipField(tag)) {
	  	  	          done = true;
	  	  	        }
	  	  	        break;
	  	  	      }
	  	  	        case 10: {
	  	  	          resultCase_= 1;
	  	  	          result_ = input.readBytes();
	  	  	          break;
	  	  	        }
			  	  	case 18: {
	  	  	      	// The string is read before resultCase_ changes, so a failure on invalid UTF-8
	  	  	      	// leaves the previous member in place.
	  	  	      	String s = input.readStringRequireUtf8();
	  	  	      	resultCase_= 2;
	  	  	      	result_ = s;
	  	  	      	break;
	  	  	  	  }
	  	  	    }
	  	  	    } catch (InvalidProtocolBufferException e) {
	  	  	      throw new RuntimeException(e.setUnfinishedMessage(this));
	  	  	    } catch (IOException e) {
	  	  	      throw new RuntimeException(
	  	  	          new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
	  	  	    }
	  	  	  }
	  	  	  return DEFAULT_INSTANCE;
	  	  	}
	          case GET_PARSER: {
	  	          if (PARSER == null) {    
	  	            synchronized (RpcResultProto.class) {
	  	              if (PARSER == null) {
	  	                PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
	  	              }
	  	            }
	  	          }
	  	          return PARSER;
	  	        }
		          case GET_DEFAULT_INSTANCE: {
		        return DEFAULT_INSTANCE;
		      }
		    }
		    throw new UnsupportedOperationException();
		  }

		  
		  /**
		   * Builder for the result oneof; as in the config Builder, each mutator calls copyOnWrite
		   * first and returns this.
		   */
		  public static final class Builder extends
		      com.google.protobuf.GeneratedMessageLite.Builder<
		        RpcResultProto, Builder>
		        implements RpcResultProtoOrBuilder {
		      
		    public RpcResultProto.ResultCase
		            getResultCase() {
		          return instance.getResultCase();
		        }

		        /**
		         * Resets the instance to RESULT_NOT_SET, whichever member was set.
		         */
		        public Builder clearResult() {
		          copyOnWrite();
		          instance.clearResult();
		          return this;
		        }
		        
		    
		    // Construct using RpcResultProto.newBuilder()
		    private Builder() {
		      super(DEFAULT_INSTANCE);
		    }


		      

			public ByteString getResponse() {
		          return instance.getResponse();
		        }
		        /**
		         * Replaces the error message if one was set.
		         */
		        public Builder setResponse(ByteString value) {
		          copyOnWrite();
		          instance.setResponse(value);
		          return this;
		        }
		        public Builder clearResponse() {
		          copyOnWrite();
		          instance.clearResponse();
		          return this;
		        }
		        
		        public String getDebugErrorMessage() {
		          return instance.getDebugErrorMessage();
		        }
		        public  ByteString getDebugErrorMessageBytes() {
		          return instance.getDebugErrorMessageBytes();
		        }  
		        public Builder setDebugErrorMessage(String value) {
		          copyOnWrite();
		          instance.setDebugErrorMessage(value);
		          return this;
		        }
		        public Builder clearDebugErrorMessage() {
		          copyOnWrite();
		          instance.clearDebugErrorMessage();
		          return this;
		        }
		        /**
		         * Throws on invalid UTF-8 before the stored member changes, so the builder keeps
		         * its previous result.
		         */
		        public Builder setDebugErrorMessageBytes(
		            ByteString value) {
		          copyOnWrite();
		          instance. setDebugErrorMessageBytes(value);
		          return this;
		        }
		    }

}
}
