// Stand-in for Firebase Messaging's registration client (not served); no member is called.
package messaging;

public class RegistrationClient {
}
