package auth;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

import java.io.IOException;
import java.io.InputStream;

public final class AuthRequest extends GeneratedMessageLite {
   private static final AuthRequest DEFAULT_INSTANCE = new AuthRequest();
   private static volatile Parser PARSER;
   public static final int TOKEN_FIELD_NUMBER = 1;
   private String token_;
   public static final int TYPE_FIELD_NUMBER = 3;
   private int type_;
   public static final int USERID_FIELD_NUMBER = 2;
   private String userId_;

   static {
      GeneratedMessageLite.registerDefaultInstance(AuthRequest.class, DEFAULT_INSTANCE);
   }

   public AuthRequest() {
      this.token_ = "";
      this.userId_ = "";
   }

   public static void setToken(AuthRequest request, String token) {
      request.getClass();
      token.getClass();
      request.token_ = token;
   }

   public static void setType(AuthRequest request, LoginType type) {
      request.getClass();
      if (type != LoginType.UNRECOGNIZED) {
         request.type_ = type.number;
      } else {
         type.getClass();
         throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
   }

   public static void setUserId(AuthRequest request, String userId) {
      request.getClass();
      userId.getClass();
      request.userId_ = userId;
   }

   public static AuthRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static AuthRequest parseFrom(InputStream stream) throws IOException {
      return (AuthRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   @Override
   protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      switch(method.ordinal()) {
      case 0:
         return (byte)1;
      case 1:
         return null;
      case 2:
         Object[] fields = new Object[]{"token_", "userId_", "type_"};
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\f", fields);
      case 3:
         return new AuthRequest();
      case 4:
         return new AwardResponse(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(AuthRequest.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public final String getToken() {
      return this.token_;
   }

   public final LoginType getType() {
      LoginType found;
      switch(this.type_) {
      case 0:
         found = LoginType.Guest;
         break;
      case 1:
         found = LoginType.Email;
         break;
      case 2:
         found = LoginType.MagicLink;
         break;
      case 3:
         found = LoginType.Google;
         break;
      default:
         found = null;
      }

      LoginType result = found;
      if (found == null) {
         result = LoginType.UNRECOGNIZED;
      }

      return result;
   }

   public final String getUserId() {
      return this.userId_;
   }
}
