/*
 * Combines Hilt's service component contracts with the NotificationListener injector in one
 * abstract type that has no members.
 */
package app.ads2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import lib.module.chat.service.NotificationListener_GeneratedInjector;

public abstract class ServiceEntryPoint implements ServiceComponent, GeneratedComponent,
    NotificationListener_GeneratedInjector { }
