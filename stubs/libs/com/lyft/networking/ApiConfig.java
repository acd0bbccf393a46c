// Stand-in for the unserved Lyft SDK (com.lyft.networking): the client credentials a ride button
// uses. Only what the app calls: Builder.setClientId, setClientToken, build.
package com.lyft.networking;

public final class ApiConfig {
    private final String clientId;
    private final String clientToken;

    private ApiConfig(String clientId, String clientToken) {
        this.clientId = clientId;
        this.clientToken = clientToken;
    }

    public static final class Builder {
        private String clientId;
        private String clientToken;

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientToken(String clientToken) {
            this.clientToken = clientToken;
            return this;
        }

        public ApiConfig build() {
            if (clientId == null || clientToken == null) {
                throw new IllegalStateException("A client id and a client token are required");
            }
            return new ApiConfig(clientId, clientToken);
        }
    }
}
