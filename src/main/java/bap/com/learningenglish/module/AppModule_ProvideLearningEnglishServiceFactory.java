/*
 * Factory for LearningEnglishService. It needs no other bindings, so it keeps only the AppModule
 * and calls provideLearningEnglishService on it.
 */
package bap.com.learningenglish.module;

import bap.com.learningenglish.api.LearningEnglishService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLearningEnglishServiceFactory implements Factory<LearningEnglishService> {
  private final AppModule module;

  public AppModule_ProvideLearningEnglishServiceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LearningEnglishService get() {  
    // Runs the module method on each get() and fails with a NullPointerException instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.provideLearningEnglishService(), "Cannot return null from a non-@Nullable @Provides method");  
  }

  public static Factory<LearningEnglishService> create(AppModule module) {
    return new AppModule_ProvideLearningEnglishServiceFactory(module);
  }
}
