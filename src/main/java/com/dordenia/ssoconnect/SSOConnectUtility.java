/*
 * Builds a Swing window with two forms whose Submit buttons each write one configuration file to
 * the current working directory. The left form collects client credentials, identity-provider
 * URLs, session time, audience, scheme and server host name; its button merges them with fixed
 * values into a Properties set and stores it as application.properties. The right form collects
 * locations, header names and upstream site URLs; its button joins them with the host name and the
 * left form's scheme into an nginx site file, ssoconnect-sites-enabled.conf. Both listeners read
 * the shared field state, need no call order, and truncate their file on each click once it opens.
 */
package com.dordenia.ssoconnect;

import com.dordenia.ssoconnect.constants.ConstantsIF;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is for configuring SSOConnect Server. It writes the required
 * properties and the site configuration to the working directory.
 *
 */
public class SSOConnectUtility implements ConstantsIF {

	/**
	 * File name with a leading slash, so getLicenseWritePath can append it directly to the
	 * SSO_HOME directory without adding a separator.
	 */
	private static final transient String EIKAUTHCONFIG_FILE_NAME = "/application.properties";
	/**
	 * Looked up first as an environment variable and then as a system property, under this same
	 * key.
	 */
	private static final transient String PROPERTY_EIKAUTHCONFIG_FILE_LOCATION = "SSO_HOME";
	private static final transient Locale locale = new Locale("en", "US");
	/**
	 * Loaded when the class initializes, so a missing ssoconnect bundle on the classpath fails
	 * class loading with MissingResourceException before any window is built.
	 */
	private static final transient ResourceBundle labels = ResourceBundle.getBundle("ssoconnect", locale);
	
	private static final transient Logger LOGGER = LogManager.getLogger(SSOConnectUtility.class.getName());
	/**
	 * Created at field initialization so the constructor can configure it; every component goes
	 * onto its content pane with explicit bounds.
	 */
	private JFrame frmSsoConnectUtility = new JFrame();
	/**
	 * Field suffixes do not follow screen order: on the left, textField_1 is the client id, 2 to 9
	 * the URLs, session time and audience, 10 the server name; on the right, 14, 12 and 13 are the
	 * first location, header and site URL, 11, 15 and 16 their read-only second copies, textField
	 * and textField_4 the two resources, and 18 the unprotected site URL.
	 */
	private JTextField textField_1;
	private JPasswordField passwordField;
	private JTextField textField_2;
	private JTextField textField_3;
	private JTextField textField_5;
	private JTextField textField_6;
	private JTextField textField_7;
	private JTextField textField_8;
	private JTextField textField_9;
	private JTextField textField_10;
	private JTextField textField_12;
	private JTextField textField_13;
	private JTextField textField_15;
	private JTextField textField_16;
	private JTextField textField_18;
	private JTextField textField_19;
	private JTextField textField_20;
	private JTextField textField_21;
	private JTextField textField_22;
	private JTextField textField_23;
	private JTextField textField_24;
	private JTextField textField_25;
	private JTextField textField_26;
	private JTextField textField_27;
	private JTextField textField;
	private JTextField textField_11;
	private JTextField textField_14;
	private JTextField textField_4;

	public static void main(String[] args) {
		// Builds the window on the event dispatch thread, as Swing requires; any exception while
		// building it, such as a failed resource lookup, is printed and the frame is never shown.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					SSOConnectUtility window = new SSOConnectUtility();
					window.frmSsoConnectUtility.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Builds the configuration window.
	 */ 
	public SSOConnectUtility() {
		frmSsoConnectUtility.getContentPane().setBackground(new Color(232, 235, 237));
		frmSsoConnectUtility.setBackground(SystemColor.window);
		frmSsoConnectUtility.setTitle("SSO Connect Utility");
		// Toolkit.getImage loads lazily, so a file that cannot be read leaves the default icon
		// instead of throwing here.
		frmSsoConnectUtility.setIconImage(Toolkit.getDefaultToolkit().getImage("C:\\Users\\appuser\\Desktop\\logo-1.png"));
		// 939 by 738 pixels at the screen's top-left corner, wide enough for the right column,
		// which ends near x 851 (512 plus 339).
		frmSsoConnectUtility.setBounds(0, 0, 939, 738);
		// Closing the window ends the whole JVM, not just this frame.
		frmSsoConnectUtility.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// With no layout manager, each component gets only the size and position set by its own
		// setBounds call; a component added without bounds would have zero size and stay
		// invisible.
		frmSsoConnectUtility.getContentPane().setLayout(null);

		JLabel lblNewLabel_0 = new JLabel("");
		// The leading slash makes getResource search from the classpath root; it returns null when
		// the image is absent, and that null reaches the ImageIcon constructor.
		lblNewLabel_0.setIcon(new ImageIcon(getClass().getResource("/dordenia.png")));
		lblNewLabel_0.setBounds(-22, 7, 234, 59);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_0);

		JLabel lblNewLabel_00 = new JLabel("SSOCONNECT CONFIGURATION UTILITY");
		lblNewLabel_00.setForeground(new Color(87, 95, 103));
		lblNewLabel_00.setFont(new Font("gotham book", Font.BOLD, 22));
		lblNewLabel_00.setBounds(222, 25, 470, 27);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_00);
		
		JLabel lblNewLabel_1 = new JLabel("Client Id");
		lblNewLabel_1.setFont(new Font("gotham light", Font.PLAIN, 13));
		lblNewLabel_1.setBounds(10, 171, 94, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_1);

		textField_1 = new JTextField();
		textField_1.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_1.setForeground(new Color(57, 57, 57));
		textField_1.setBounds(10, 194, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_1);
		textField_1.setColumns(10);

		JLabel lblNewLabel_2 = new JLabel("Client Secret");
		lblNewLabel_2.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_2.setBounds(10, 225, 131, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_2);

		passwordField = new JPasswordField();
		passwordField.setFont(new Font("gotham book", Font.PLAIN, 11));
		passwordField.setForeground(new Color(57, 57, 57));
		passwordField.setBounds(10, 250, 330, 20);
		frmSsoConnectUtility.getContentPane().add(passwordField);

		JLabel lblNewLabel_3 = new JLabel("Authorization URL");
		lblNewLabel_3.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_3.setBounds(10, 281, 197, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_3);

		textField_2 = new JTextField();
		textField_2.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_2.setForeground(new Color(57, 57, 57));
		textField_2.setBounds(10, 306, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_2);
		textField_2.setColumns(10);

		JLabel lblNewLabel_4 = new JLabel("Token URL");
		lblNewLabel_4.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_4.setBounds(10, 337, 220, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_4);

		textField_3 = new JTextField();
		textField_3.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_3.setForeground(new Color(57, 57, 57));
		textField_3.setBounds(10, 362, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_3);
		textField_3.setColumns(10);

		JLabel lblNewLabel_6 = new JLabel("Issuer");
		lblNewLabel_6.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_6.setBounds(10, 399, 197, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_6);

		textField_5 = new JTextField();
		textField_5.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_5.setForeground(new Color(57, 57, 57));
		textField_5.setBounds(10, 424, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_5);
		textField_5.setColumns(10);

		JLabel lblNewLabel_7 = new JLabel("JWKS URL");
		lblNewLabel_7.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_7.setBounds(10, 455, 234, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_7);

		textField_6 = new JTextField();
		textField_6.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_6.setForeground(new Color(57, 57, 57));
		textField_6.setBounds(10, 478, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_6);
		textField_6.setColumns(10);

		JLabel lblNewLabel_8 = new JLabel("Logout URL");
		lblNewLabel_8.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_8.setBounds(10, 507, 261, 17);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_8);
		
		textField_7 = new JTextField();
		textField_7.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_7.setForeground(new Color(57, 57, 57));
		textField_7.setBounds(10, 535, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_7);
		textField_7.setColumns(10);

		JLabel lblNewLabel_09 = new JLabel("Session Time");
		lblNewLabel_09.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_09.setBounds(10, 566, 269, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_09);


		textField_8 = new JTextField();
		textField_8.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_8.setForeground(new Color(57, 57, 57));
		textField_8.setBounds(10, 588, 330, 20);
		// Prefilled default, written unchanged as cookie.max.age.sec, so 3600 means one hour; the
		// text is stored as typed.
		textField_8.setText("3600");
		frmSsoConnectUtility.getContentPane().add(textField_8);
		textField_8.setColumns(10);

		JLabel lblNewLabel_10 = new JLabel("Audience");
		lblNewLabel_10.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_10.setBounds(10, 616, 144, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_10);


		textField_9 = new JTextField();
		textField_9.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_9.setForeground(new Color(57, 57, 57));
		textField_9.setBounds(10, 635, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_9);
		textField_9.setColumns(10);

		JLabel lblNewLabel_11 = new JLabel("SSOConnect ServerName");
		lblNewLabel_11.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_11.setBounds(10, 71, 234, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_11);


		// The server host name, read by both listeners: it becomes the callback host in
		// application.properties and the upstream, server_name and redirect host in the site file.
		textField_10 = new JTextField();
		textField_10.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_10.setForeground(new Color(57, 57, 57));
		textField_10.setBounds(10, 92, 330, 20);
		frmSsoConnectUtility.getContentPane().add(textField_10);
		textField_10.setColumns(10);

		String scheme[] = { "http", "https" };

		// Non-editable and filled from the array, so http, the first item, is selected until the
		// user picks https, and a selection always exists.
		JComboBox comboBox_1 = new JComboBox(scheme);
		comboBox_1.setBounds(10, 140, 330, 20);
		frmSsoConnectUtility.getContentPane().add(comboBox_1);

		JButton btnNewButton = new JButton("Submit");
		btnNewButton.setFont(new Font("gotham book", Font.BOLD, 11));
		btnNewButton.setBackground(new Color(104, 111, 119));
		btnNewButton.setForeground(Color.WHITE);
		btnNewButton.addActionListener(new ActionListener() {
			private URL url;

			public void actionPerformed(ActionEvent e) {
				String scheme = null;
				// Reading by selected index gives the same string as getSelectedItem; the value is
				// used only to build the callback URL below.
				scheme = (String) comboBox_1.getItemAt(comboBox_1.getSelectedIndex());
				Properties property = new Properties();
				// getText returns an empty string for a blank field, so blank inputs are stored as
				// empty values rather than left out.
				property.setProperty("com.dordenia.sso.client.id", textField_1.getText());
				property.setProperty("com.dordenia.sso.client.secret", passwordField.getText());
				property.setProperty("com.dordenia.sso.tool.authorize.url", textField_2.getText());
				property.setProperty("com.dordenia.sso.tool.token.url", textField_3.getText());
				property.setProperty("com.dordenia.sso.authorization.endpoint",
						scheme + "://" + textField_10.getText() + "/ssolibrary/oidc/callback");
				property.setProperty("com.dordenia.sso.tool.issuer.url", textField_5.getText());
				property.setProperty("com.dordenia.sso.tool.keys.url", textField_6.getText());
				property.setProperty("com.dordenia.sso.tool.logout.url", textField_7.getText());
				property.setProperty("com.dordenia.ssolibrary.cookie.max.age.sec", textField_8.getText());
				property.setProperty("com.dordenia.ssolibrary.token.audience", textField_9.getText());

				// Values from here on are constants not shown in the form; every click writes the
				// same ones, so changing them means editing this code.
				property.setProperty("com.dordenia.ssolibrary.idtoken.configured", "false");
				property.setProperty("com.dordenia.ssolibrary.cookie.domain", "company.example");
				property.setProperty("com.dordenia.ssolibrary.auth.header.value.type", "subject");
				property.setProperty("com.dordenia.ssolibrary.client.claims", "{userId:'sub', userName:'name'}");
				// Context path /ssolibrary and port 8333 also appear in the site file from the
				// other button (upstream port and every /ssolibrary location), so both must change
				// together.
				property.setProperty("server.servlet.context-path", "/ssolibrary");
				property.setProperty("http.port", "8333");
				property.setProperty("com.dordenia.sso.library.post.logout.endpoint", "");
				property.setProperty("com.dordenia.sso.application.postlogin.url", "");
				property.setProperty("com.dordenia.sso.application.postlogout.url", "");
				// The site file tests $cookie_lmsso_auth_jwt_ck, so this cookie name and that
				// variable must stay in step.
				property.setProperty("com.dordenia.ssolibrary.cookie.name", "lmsso_auth_jwt_ck");
				property.setProperty("com.dordenia.ssolibrary.idtoken.cookie.name", "lmsso_id_t_c");
				// The site file reads $upstream_http_XUid, the XUid response header, so this value
				// and that variable are coupled.
				property.setProperty("com.dordenia.ssolibrary.auth.header.value", "XUid");
				property.setProperty("com.dordenia.ssolibrary.auth.header.name", "XHeaderName");
				property.setProperty("com.dordenia.ssolibrary.auth.header.value.claim.name", "");
				property.setProperty("com.dordenia.ssolibrary.client.subject.token.name", "userId");
				property.setProperty("com.dordenia.ssolibrary.client.application.auth.header.name",
						"{'userId':'sub', 'userName':'name'}");
				// Reuses the Issuer field, so the token issuer always equals tool.issuer.url.
				property.setProperty("com.dordenia.ssolibrary.token.issuer", textField_5.getText());
				property.setProperty("com.dordenia.ssolibrary.mock.service.configured", "false");
				property.setProperty("com.dordenia.ssolibrary.is.cookie.secured", "false");
				property.setProperty("com.dordenia.ssolibrary.is.domain.cookie", "true");
				property.setProperty("com.dordenia.sso.tool.logout.need.idtoken", "false");
				// Absolute host paths in the same ssl directory that the site file uses for its
				// certificate and key.
				property.setProperty("com.dordenia.ssolibrary.private.key.location",
						"/usr/local/ssoconnecthost/ssl/private_key_pkcs8.pem");
				property.setProperty("com.dordenia.ssolibrary.public.key.location",
						"/usr/local/ssoconnecthost/ssl/public_key.pem");
				// A relative path, resolved against the process working directory rather than
				// SSO_HOME.
				String confOut = "./application.properties";
				File file = new File(confOut);
				FileOutputStream fileOut = null;
				try {
					// Opening the stream truncates any existing file, so earlier contents are lost
					// as soon as this succeeds.
					fileOut = new FileOutputStream(file);
				} catch (FileNotFoundException e1) {
					// The trace goes to standard error only; the check below then ends the click
					// without a dialog.
					e1.printStackTrace();
				}
				// Nothing to write to when the file could not be opened.
				if (fileOut == null) {
					return;
				}

				try {
					// Writes a # line for the empty comment, a date comment, then entries in hash
					// order rather than form order; characters such as : and = are
					// backslash-escaped, e.g. https\://host, and Properties.load undoes this.
					property.store(fileOut, "");
					LOGGER.info("Process successfully completed.");
					// Reached only when store returned normally.
					JOptionPane.showMessageDialog(frmSsoConnectUtility, "FILE SUCCESSFULLY UPDATED.", "Message",
							JOptionPane.INFORMATION_MESSAGE);
				} catch (IOException e2) {
					e2.printStackTrace();
					LOGGER.error("Unknown Error occured", e2);
				}
				// Runs after both outcomes of store, so the file is closed whether or not the
				// write failed.
				try {
					fileOut.close();
				} catch (IOException e1) {
					e1.printStackTrace();
					LOGGER.error("Unknown Error occured", e1);
				}
			}
		});
		btnNewButton.setBounds(123, 665, 89, 23);
		frmSsoConnectUtility.getContentPane().add(btnNewButton);

		String appliname1[] = { "Apex", "Others" };
		JComboBox cb = new JComboBox(appliname1);
		cb.setBounds(483, 105, 366, 20);
		frmSsoConnectUtility.getContentPane().add(cb);

		// Starts on Others and is disabled, matching the read-only fields of the second block,
		// whose values only appear in #-commented lines of the site file.
		String appliname2[] = { "Others", "Apex" };
		JComboBox comboBox = new JComboBox(appliname2);
		comboBox.setEnabled(false);
		comboBox.setBounds(481, 325, 368, 20);
		frmSsoConnectUtility.getContentPane().add(comboBox);

		JButton btnNewButton_1 = new JButton("Submit");
		btnNewButton_1.setBackground(new Color(104, 111, 119));
		btnNewButton_1.setForeground(Color.WHITE);
		btnNewButton_1.setFont(new Font("gotham book", Font.BOLD, 11));
		btnNewButton_1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String applicationname1 = null;
				applicationname1 = (String) cb.getItemAt(cb.getSelectedIndex());
				String applicationname2 = null;
				applicationname2 = (String) comboBox.getItemAt(comboBox.getSelectedIndex());

				String location = null;
				FileOutputStream fout = null;
				try {
					// Truncates the site file in the working directory on every successful open.
					fout = new FileOutputStream("./ssoconnect-sites-enabled.conf");
				} catch (FileNotFoundException e2) {
					e2.printStackTrace();
				}
				// Nothing to write to when the file could not be opened.
				if (fout == null) {
					return;
				}
				BufferedOutputStream bout = new BufferedOutputStream(fout);
				// Builds the whole site text: an upstream auth at the server name on port 8333; a
				// server on ports 80 and 443 whose four exact /ssolibrary locations proxy to auth;
				// location /textField_14, which rewrites to the login URL when the auth cookie is
				// empty and otherwise runs auth_request, sending the XUid header under the name in
				// textField_12 to textField_13; a #-commented copy for the read-only fields;
				// location /textField proxied to textField_18, plus a commented one for
				// textField_4; and @error403, which 403 responses reach through error_page.
				String s = "upstream auth { \n" + "server " + textField_10.getText() + ":8333;\n" + "} \n"
						+ "server { \n" + " listen 80; \n" + " listen 443 ssl; \n"
						+ " ssl_certificate /usr/local/ssoconnecthost/ssl/server.crt; \n"
						+ " ssl_certificate_key /usr/local/ssoconnecthost/ssl/server.key; \n" + " server_name "
						+ textField_10.getText() + "; \n" + " error_page 403 = @error403; \n"

						+ " location = /ssolibrary/oidc/login {\n" + " proxy_pass_request_body off;\n"
						+ " proxy_set_header Content-Length \"\";\n" + " proxy_set_header X-Original-URI $request_uri;\n"
						+ " proxy_pass http://auth;\n" + "} \n"

						+ " location = /ssolibrary/oidc/callback {\n" + " proxy_pass_request_body off;\n"
						+ " proxy_set_header Content-Length \"\";\n"
						+ " proxy_set_header X-Original-URI $request_uri; \n" + " proxy_pass http://auth;\n" + "} \n"
						+ " location = /ssolibrary/tokens/authorizeRequest {\n" + " proxy_pass_request_body off;\n"
						+ " proxy_set_header Content-Length \"\";\n" + " proxy_set_header X-Original-URI $request_uri;\n"
						+ " proxy_pass http://auth;\n" + "} \n" + " location = /ssolibrary/oidc/logout {\n"
						+ "proxy_pass http://auth;\n" + "}\n" + " location /" + textField_14.getText()
						+ " {\n if ($cookie_lmsso_auth_jwt_ck = \"\") {\n" + " rewrite ^/(.*) "
						+ comboBox_1.getSelectedItem() + "://" + textField_10.getText()
						+ "/ssolibrary/oidc/login?returnUrl=$request_uri;\n" + "} \n"
						+ " auth_request /ssolibrary/tokens/authorizeRequest;\n"
						+ " auth_request_set $auth_uid $upstream_http_XUid;\n" + " proxy_set_header "
						+ textField_12.getText() + " $auth_uid;\n" + " proxy_pass " + textField_13.getText()
						+ ";\n} \n# location /" + textField_11.getText()
						+ " {\n#if ($cookie_lmsso_auth_jwt_ck = \"\") {\n#rewrite ^/(.*) "
						+ comboBox_1.getSelectedItem() + "://" + textField_10.getText()
						+ "/ssolibrary/oidc/login?returnUrl=$uri;\n#} \n"
						+ "#auth_request /ssolibrary/tokens/authorizeRequest;\n"
						+ "#auth_request_set $auth_uid $upstream_http_XUid;\n#proxy_set_header "
						+ textField_15.getText() + " $auth_uid;\n" + "#proxy_pass " + textField_16.getText()
						+ ";\n" + "#} \n" + "location /" + textField.getText() + " {\n" + "proxy_pass "
						+ textField_18.getText() + ";\n} \n" + "#location /" + textField_4.getText()+ " {\n#proxy_pass " + textField_18.getText()
						+ ";\n#} \n" + " location @error403 {\n" + " return 302 " + comboBox_1.getSelectedItem() + "://"
						+ textField_10.getText() + "/ssolibrary/oidc/login; \n} \n} \n";
				// getBytes uses the JVM default charset; field text goes in verbatim, so an empty
				// Location field yields location / {, matching every path.
				byte[] b = s.getBytes();
				// Each later step still runs after an earlier one throws, so the streams get
				// closed either way; the flag records whether any step on bout failed.
				boolean failed = false;
				try {
					bout.write(b);
				} catch (IOException e1) {
					e1.printStackTrace();
					LOGGER.error("Unknown Error occured", e1);
					failed = true;
				}
				try {
					bout.flush();
				} catch (IOException e1) {
					e1.printStackTrace();
					LOGGER.error("Unknown Error occured", e1);
					failed = true;
				}
				try {
					// Closing the buffered stream also closes fout, so the separate fout.close
					// below normally finds it already closed, which FileOutputStream allows.
					bout.close();
				} catch (IOException e1) {
					e1.printStackTrace();
					LOGGER.error("Unknown Error occured", e1);
					failed = true;
				}
				try {
					// A failure here is logged but does not set failed, so it cannot suppress the
					// success dialog.
					fout.close();
				} catch (IOException e1) {
					e1.printStackTrace();
					LOGGER.error("Unknown Error occured", e1);
				}
				// The success message is shown only when the write, flush and close of bout all succeeded.
				if (failed) {
					return;
				}
				LOGGER.info("Process successfully completed.");
				JOptionPane.showMessageDialog(frmSsoConnectUtility, "FILE SUCCESSFULLY UPDATED.", "Message",
						JOptionPane.INFORMATION_MESSAGE);
			}
		});
		btnNewButton_1.setBounds(617, 665, 94, 23);
		frmSsoConnectUtility.getContentPane().add(btnNewButton_1);

		JLabel lblNewLabel_12 = new JLabel("Application Name");
		lblNewLabel_12.setForeground(new Color(85, 170, 228));
		lblNewLabel_12.setFont(new Font("gotham book", Font.BOLD, 14));
		lblNewLabel_12.setBounds(483, 83, 161, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_12);

		JLabel lblNewLabel_13 = new JLabel("SSO Header Name");
		lblNewLabel_13.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_13.setBounds(512, 187, 132, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_13);

		// Used as the header name in the active protected block, e.g. X-User gives
		// proxy_set_header X-User $auth_uid;.
		textField_12 = new JTextField();
		textField_12.setBounds(512, 210, 337, 20);
		textField_12.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_12.setForeground(new Color(57, 57, 57));
		frmSsoConnectUtility.getContentPane().add(textField_12);
		textField_12.setColumns(10);

		JLabel lblNewLabel_14 = new JLabel("Application Site URL");
		lblNewLabel_14.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_14.setBounds(512, 243, 201, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_14);

		textField_13 = new JTextField();
		textField_13.setBounds(512, 266, 337, 20);
		textField_13.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_13.setForeground(new Color(0, 0, 14));
		frmSsoConnectUtility.getContentPane().add(textField_13);
		textField_13.setColumns(10);

		JLabel lblNewLabel_15 = new JLabel("Application Name");
		lblNewLabel_15.setForeground(new Color(85, 170, 228));
		lblNewLabel_15.setFont(new Font("gotham book", Font.BOLD, 14));
		lblNewLabel_15.setBounds(483, 302, 144, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_15);

		JLabel lblNewLabel_16 = new JLabel("SSO Header Name");
		lblNewLabel_16.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_16.setBounds(512, 415, 144, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_16);

		textField_15 = new JTextField();
		// Read-only and empty, so the commented second block normally comes out with empty values,
		// such as #proxy_set_header  $auth_uid;.
		textField_15.setEditable(false);
		textField_15.setBounds(512, 436, 337, 20);
		textField_15.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_15.setForeground(new Color(57, 57, 57));
		frmSsoConnectUtility.getContentPane().add(textField_15);
		textField_15.setColumns(10);

		JLabel lblNewLabel_17 = new JLabel("Application Site URL");
		lblNewLabel_17.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_17.setBounds(512, 467, 201, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_17);

		textField_16 = new JTextField();
		textField_16.setEditable(false);
		textField_16.setBounds(512, 490, 337, 20);
		textField_16.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_16.setForeground(new Color(57, 57, 57));
		frmSsoConnectUtility.getContentPane().add(textField_16);
		textField_16.setColumns(10);

		JLabel lblNewLabel_18 = new JLabel("Unprotected Resources");
		lblNewLabel_18.setForeground(new Color(85, 170, 228));
		lblNewLabel_18.setFont(new Font("gotham book", Font.BOLD, 14));
		lblNewLabel_18.setBounds(481, 524, 230, 20);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_18);



		
		JLabel lblNewLabel_19 = new JLabel("Application Site URL");
		lblNewLabel_19.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_19.setBounds(510, 602, 150, 27);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_19);

		// Shared by both unprotected blocks: the active one for Resource-1 and the commented one
		// for Resource-2 proxy to this same URL.
		textField_18 = new JTextField();
		textField_18.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_18.setForeground(new Color(57, 57, 57));
		textField_18.setBounds(510, 631, 339, 20);
		frmSsoConnectUtility.getContentPane().add(textField_18);
		textField_18.setColumns(10);

		JLabel lblNewLabel = new JLabel("Resource-1");
		lblNewLabel.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel.setBounds(510, 554, 115, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel);

		// Resource-1 path, written after location / with the slash added by the code, so entering
		// static yields location /static.
		textField = new JTextField();
		textField.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField.setForeground(new Color(57, 57, 57));
		textField.setBounds(510, 577, 166, 21);
		frmSsoConnectUtility.getContentPane().add(textField);
		textField.setColumns(10);
		
		JLabel lblNewLabel_9 = new JLabel("Location");
		lblNewLabel_9.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_9.setBounds(512, 357, 115, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_9);
		
		textField_11 = new JTextField();
		textField_11.setEditable(false);
		textField_11.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_11.setForeground(new Color(57, 57, 57));
		textField_11.setBounds(512, 380, 337, 20);
		frmSsoConnectUtility.getContentPane().add(textField_11);
		textField_11.setColumns(10);
		
		JLabel lblNewLabel_20 = new JLabel("Location");
		lblNewLabel_20.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_20.setBounds(512, 133, 144, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_20);
		
		// Path of the protected location; the code supplies the leading slash, so type app, not
		// /app, which would give location //app.
		textField_14 = new JTextField();
		textField_14.setFont(new Font("gotham book", Font.PLAIN, 11));
		textField_14.setForeground(new Color(57, 57, 57));
		textField_14.setBounds(512, 155, 339, 20);
		frmSsoConnectUtility.getContentPane().add(textField_14);
		textField_14.setColumns(10);
		
		JLabel lblNewLabel_5 = new JLabel("Scheme (HTTP/HTTPS)");
		lblNewLabel_5.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_5.setBounds(10, 119, 330, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_5);
		
		JLabel lblNewLabel_21 = new JLabel("Resource-2");
		lblNewLabel_21.setFont(new Font("gotham book", Font.PLAIN, 13));
		lblNewLabel_21.setBounds(686, 555, 89, 14);
		frmSsoConnectUtility.getContentPane().add(lblNewLabel_21);
		
		// Resource-2 path, emitted only inside a #-commented block, so it has no effect on the
		// active configuration.
		textField_4 = new JTextField();
		textField_4.setBounds(686, 577, 163, 21);
		frmSsoConnectUtility.getContentPane().add(textField_4);
		textField_4.setColumns(10);
	}
	
	/**
	 * Resolves the configuration file path from the SSO_HOME environment
	 * variable or system property.
	 * @return String as file path.
	 */
	private static String getLicenseWritePath() {
		// The environment wins; the system property is consulted only when the variable is unset
		// or empty, e.g. SSO_HOME=/opt/sso gives /opt/sso/application.properties, and with neither
		// set the result is /application.properties at the filesystem root.
		String authConfig = System.getenv(PROPERTY_EIKAUTHCONFIG_FILE_LOCATION);
		if (authConfig == null || "".equalsIgnoreCase(authConfig))
			authConfig = System.getProperty(PROPERTY_EIKAUTHCONFIG_FILE_LOCATION);
		if (authConfig != null && !"".equalsIgnoreCase(authConfig))
			authConfig = authConfig + EIKAUTHCONFIG_FILE_NAME;
		else
			authConfig = EIKAUTHCONFIG_FILE_NAME;
		return authConfig;
	}

}
