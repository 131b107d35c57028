/*
 * Shared string constants, declared in an interface, so every field is implicitly public, static
 * and final and is a compile-time constant that Java copies into each class using it; changing a
 * value means recompiling those classes. The constants fall into three groups: short keys,
 * PROPERTY_ keys holding dotted configuration property names, and two message texts.
 */
package com.dordenia.ssoconnect.constants;

public interface ConstantsIF {
	
	/**
	 * Each short key from here through Application_Auth_Header_Name has a value equal to its own
	 * constant name, except for the one case difference noted below.
	 */
	public final static String CLIENT_ID = "CLIENT_ID";
	
	public final static String CLIENT_SECRET = "CLIENT_SECRET";
	
	public final static String CONTEXT_PATH = "CONTEXT_PATH";
	
	public final static String Http_Port = "Http_Port";
	
	public final static String SSO_Tools_Authorize_URL = "SSO_Tools_Authorize_URL";
	
	public final static String SSO_Tools_Token_URL = "SSO_Tools_Token_URL";
	
	public final static String SSO_Tools_Authorization_Endpoint = "SSO_Tools_Authorization_Endpoint";
	
	public final static String SSO_Tools_JKS_End_point = "SSO_Tools_JKS_End_point";
	
	public final static String SSO_Tool_Logout_Url = "SSO_Tool_Logout_Url";
	
	public final static String Custom_Cookie_Name = "Custom_Cookie_Name";

	public final static String SSO_Tool_Returns_Id_Token = "SSO_Tool_Returns_Id_Token";
	
	public final static String Custom_Id_Token_Cookie_Name = "Custom_Id_Token_Cookie_Name";
	
	public final static String JWT_Cookie_Domain = "JWT_Cookie_Domain";
	
	public final static String Token_Issuer = "Token_Issuer";
	
	public final static String Token_Audience = "Token_Audience";

	public final static String Protected_Application_Host = "Protected_Application_Host";
	
	public final static String Private_Key_location = "Private_Key_location";
	
	public final static String Public_Key_location = "Public_Key_location";
	
	public final static String Claims_Mapping = "Claims_Mapping";
	
	/**
	 * Unlike its neighbours, the value differs from the constant name in case (lowercase "type"),
	 * so refer to this key through the constant rather than by retyping its name.
	 */
	public final static String Auth_Header_Value_Type = "Auth_Header_Value_type";
	
	public final static String Application_Auth_Header_Name = "Application_Auth_Header_Name";

	/**
	 * From here on, the values are dotted property names, not the short identifiers above, and
	 * each constant's name only roughly mirrors its value.
	 */
	public final static String PROPERTY_Client_Id = "com.dordenia.sso.client.id";
	
	public final static String PROPERTY_Client_Secret = "com.dordenia.sso.client.secret";
	
	public final static String PROPERTY_Authorization_URL = "com.dordenia.sso.tool.authorize.url";
	
	public final static String PROPERTY_Token_URL = "com.dordenia.sso.tool.token.url";
	
	/**
	 * The constant name mentions a callback URL, while the property it names ends in
	 * authorization.endpoint; search by value when tracing where it is set.
	 */
	public final static String PROPERTY_SSOConnect_Callback_URL = "com.dordenia.sso.authorization.endpoint";
	
	public final static String PROPERTY_Issuer = "com.dordenia.sso.tool.issuer.url";
	
	public final static String PROPERTY_JKS_URL = "com.dordenia.sso.tool.keys.url";
	
	public final static String PROPERTY_Logout_URL = "com.dordenia.sso.tool.logout.url";
	
	public final static String PROPERTY_Returns_ID_Token = "com.dordenia.ssolibrary.idtoken.configured";
	
	public final static String PROPERTY_Cookie_Domain = "com.dordenia.ssolibrary.cookie.domain";
	
	/**
	 * The value's suffix marks a cookie max age in seconds, although the constant is called
	 * Session_Time.
	 */
	public final static String PROPERTY_Session_Time = "com.dordenia.ssolibrary.cookie.max.age.sec";
	
	public final static String PROPERTY_Auth_Headers = "com.dordenia.ssolibrary.auth.header.value.type";
	
	public final static String PROPERTY_Claims_Mapping = "com.dordenia.ssolibrary.client.claims";
	
	public final static String PROPERTY_Audience = "com.dordenia.ssolibrary.token.audience";
	
	public final static String PROPERTY_SSOConnect_Hostname = "com.dordenia.ssolibrary.application.host";

	/**
	 * These two keys sit outside the com.dordenia prefix that the other configuration keys share.
	 */
	public final static String PROPERTY_Context_Path = "server.servlet.context-path";
	
	public final static String PROPERTY_Http_Port = "http.port";
	
	/**
	 * This value uses com.dordenia.sso.library with a dot, not the ssolibrary spelling of nearby
	 * keys, so property files must match it exactly.
	 */
	public final static String PROPERTY_POST_Logout_URL_For_SSO_Tool_To_Call = "com.dordenia.sso.library.post.logout.endpoint";

	public final static String PROPERTY_Default_Post_Login_Redirect_Url = "com.dordenia.sso.application.postlogin.url";
	
	public final static String PROPERTY_Default_Post_Logout_Redirect_Url = "com.dordenia.sso.application.postlogout.url";

	public final static String PROPERTY_Custom_Cookie_Name = "com.dordenia.ssolibrary.cookie.name";
	
	public final static String PROPERTY_Custom_Id_Token_Cookie_Name = "com.dordenia.ssolibrary.idtoken.cookie.name";
	
	public final static String PROPERTY_Header_Key_For_Auth_Header_Value = "com.dordenia.ssolibrary.auth.header.value";
	
	public final static String PROPERTY_Header_Key_For_Auth_Header_Name = "com.dordenia.ssolibrary.auth.header.name";
	
	public final static String PROPERTY_SSO_Header_Coming_From_Claim_Name = "com.dordenia.ssolibrary.auth.header.value.claim.name";
	
	public final static String PROPERTY_Hashmap_Token_Name_For_Subject_In_Custom_JWT_Token = "com.dordenia.ssolibrary.client.subject.token.name";
	
	/**
	 * The constant name speaks of claims mapping, yet its value ends in
	 * application.auth.header.name; the client.claims property is held separately in
	 * PROPERTY_Claims_Mapping.
	 */
	public final static String PROPERTY_Claims_Mapping_From_SSO_Tool_Access_Token_To_Custom_JWT_Token = "com.dordenia.ssolibrary.client.application.auth.header.name";
	
	public final static String PROPERTY_Value_Issuer_Which_Is_Present_In_Access_Token = "com.dordenia.ssolibrary.token.issuer";
	
	/**
	 * Going by their names, the next four keys point at settings meant to hold true or false; the
	 * constants themselves are only the property names, not the flags.
	 */
	public final static String PROPERTY_Value_Should_True_If_We_Want_To_Test_Against_Mock_Service = "com.dordenia.ssolibrary.mock.service.configured";
	
	public final static String PROPERTY_Value_Should_True_If_We_Want_Custom_Cookie_To_Be_Secured = "com.dordenia.ssolibrary.is.cookie.secured";
	
	public final static String PROPERTY_Value_Should_True_If_We_Want_Custom_Cookie_To_Be_Domain_Cookie = "com.dordenia.ssolibrary.is.domain.cookie";
	
	public final static String PROPERTY_Value_Only_Needed_To_Be_True_If_SSO_Tool_Logout_Url_Needs_Idtoken = "com.dordenia.sso.tool.logout.need.idtoken";
	
	public final static String PROPERTY_Private_Key_location = "com.dordenia.ssolibrary.private.key.location";
	
	public final static String PROPERTY_Public_Key_location = "com.dordenia.ssolibrary.public.key.location";
	
	/**
	 * These last two are literal message texts rather than lookup keys, so editing them changes
	 * the text callers emit, not which setting is read.
	 */
	public final static String MESSAGE_UNKNOWN_ERROR_OCCURED = "Unknown Error occured";

	public final static String MESSAGE_PROCESS_SUCCESSFULLY_COMPLETED = "Process successfully completed.";
}
