/*
 * Supplies a TranslateDialogFragment with its translation and preferences repositories. create
 * wraps the two providers. injectMembers pulls one value from each provider and hands it to the
 * matching static setter, which writes the fragment field directly. The providers are read again
 * on every call to injectMembers, so any sharing of repository instances depends on how those
 * providers are scoped.
 */
package bap.com.learningenglish.feature.translate;

import bap.com.learningenglish.data.repository.SharePreferencesRepository;
import bap.com.learningenglish.data.repository.TranslationRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslateDialogFragment_MembersInjector implements MembersInjector<TranslateDialogFragment> {
  private final Provider<TranslationRepository> translateRepositoryProvider;

  private final Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider;

  public TranslateDialogFragment_MembersInjector(
      Provider<TranslationRepository> translateRepositoryProvider,
      Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider) {
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.sharePreferencesRepositoryProvider = sharePreferencesRepositoryProvider;
  }

  public static MembersInjector<TranslateDialogFragment> create(
      Provider<TranslationRepository> translateRepositoryProvider,
      Provider<SharePreferencesRepository> sharePreferencesRepositoryProvider) {
    return new TranslateDialogFragment_MembersInjector(translateRepositoryProvider, sharePreferencesRepositoryProvider);
  }

  @Override
  public void injectMembers(TranslateDialogFragment instance) {
    // Both values are fetched here, at injection time, so the fragment holds whatever the
    // providers return at that moment.
    injectTranslateRepository(instance, translateRepositoryProvider.get());
    injectSharePreferencesRepository(instance, sharePreferencesRepositoryProvider.get());
  }

  public static void injectTranslateRepository(TranslateDialogFragment instance,
      TranslationRepository translateRepository) {
    // This is a direct write to a field that must not be private, because this class sets it from
    // outside the fragment.
    instance.translateRepository = translateRepository;
  }

  public static void injectSharePreferencesRepository(TranslateDialogFragment instance,
      SharePreferencesRepository sharePreferencesRepository) {
    instance.sharePreferencesRepository = sharePreferencesRepository;
  }
}
