package com.google.firebase;

/**
 * Small working replacement for Firebase (not served here): the options of a named app. They are
 * kept only; nothing connects anywhere.
 */
public final class FirebaseOptions {
    private final String projectId;
    private final String applicationId;
    private final String databaseUrl;

    private FirebaseOptions(String projectId, String applicationId, String databaseUrl) {
        this.projectId = projectId;
        this.applicationId = applicationId;
        this.databaseUrl = databaseUrl;
    }

    public static final class Builder {
        private String projectId;
        private String applicationId;
        private String databaseUrl;

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setDatabaseUrl(String databaseUrl) {
            this.databaseUrl = databaseUrl;
            return this;
        }

        /**
         * This build() accepts a missing application ID; Firebase's build() throws
         * IllegalStateException when it is unset or blank.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(projectId, applicationId, databaseUrl);
        }
    }
}
