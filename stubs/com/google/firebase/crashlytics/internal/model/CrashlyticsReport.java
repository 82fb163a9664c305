// Stand-in for Firebase Crashlytics' report model (com.google.firebase:firebase-crashlytics is not
// served here): only the process-details record that app.process.ProcessInfoHelper builds and reads.
package com.google.firebase.crashlytics.internal.model;

public abstract class CrashlyticsReport {

  public abstract static class Session {

    public abstract static class Event {

      public abstract static class Application {

        public static final class ProcessDetails {
          private final String processName;
          private final int pid;
          private final int importance;
          private final boolean defaultProcess;

          private ProcessDetails(String processName, int pid, int importance, boolean defaultProcess) {
            this.processName = processName;
            this.pid = pid;
            this.importance = importance;
            this.defaultProcess = defaultProcess;
          }

          public static Builder builder() {
            return new Builder();
          }

          public String getProcessName() {
            return processName;
          }

          public int getPid() {
            return pid;
          }

          public int getImportance() {
            return importance;
          }

          public boolean isDefaultProcess() {
            return defaultProcess;
          }

          public static final class Builder {
            private String processName;
            private int pid;
            private int importance;
            private boolean defaultProcess;

            public Builder setProcessName(String processName) {
              this.processName = processName;
              return this;
            }

            public Builder setPid(int pid) {
              this.pid = pid;
              return this;
            }

            public Builder setImportance(int importance) {
              this.importance = importance;
              return this;
            }

            public Builder setDefaultProcess(boolean defaultProcess) {
              this.defaultProcess = defaultProcess;
              return this;
            }

            /**
             * No property is checked here, so an unset name stays null and unset numbers stay 0 or
             * false, while the library's builder throws when a required property was never set.
             */
            public ProcessDetails build() {
              return new ProcessDetails(processName, pid, importance, defaultProcess);
            }
          }
        }
      }
    }
  }
}
