/*
 * Produces the GoogleTranslateService by calling AppModule.provideGoogleTranslateService, which
 * takes no dependencies, so this factory holds only the module.
 */
package bap.com.learningenglish.module;

import bap.com.learningenglish.api.GoogleTranslateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideGoogleTranslateServiceFactory implements Factory<GoogleTranslateService> {
  private final AppModule module;

  public AppModule_ProvideGoogleTranslateServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public GoogleTranslateService get() {  
    // Called anew on every get(); a null result is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideGoogleTranslateService(), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<GoogleTranslateService> create(AppModule module) {
    return new AppModule_ProvideGoogleTranslateServiceFactory(module);
  }
}
