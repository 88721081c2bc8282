/*
 * Builds AddressRepository instances from four stored providers. On each get call it resolves
 * three of them and hands one over unresolved. newInstance is the common construction path, and
 * every get creates a fresh repository.
 */
package account;

import javax.inject.Provider;

import app.data.region.RegionRepository;
import authstore.TokenStore;
import app.auth.token.TokenRetrier;

public final class DetailFactory implements dagger.internal.Factory {
    private final Provider detailSource;

    private final Provider detailProvider;

    private final Provider paymentProvider;

    private final Provider userProvider;

    public DetailFactory(Provider detailSource, Provider detailProvider, Provider paymentProvider, Provider userProvider) {
        this.detailSource = detailSource;
        this.detailProvider = detailProvider;
        this.paymentProvider = paymentProvider;
        this.userProvider = userProvider;
    }

    public static DetailFactory create(Provider detailSource, Provider detailProvider, Provider paymentProvider, Provider userProvider) {
        return new DetailFactory(detailSource, detailProvider, paymentProvider, userProvider);
    }

    public static AddressRepository newInstance(RegionRepository regionRepository, Provider provider, TokenRetrier tokenRetrier, TokenStore tokenStore) {
        return new AddressRepository(regionRepository, provider, tokenRetrier, tokenStore);
    }

    /**
     * detailProvider is passed as the Provider itself, not its value, so AddressRepository decides
     * when to obtain it. The other three are resolved now and cast to RegionRepository,
     * TokenRetrier and TokenStore.
     */
    @Override
    public AddressRepository get() {
        return newInstance((RegionRepository) this.detailSource.get(), this.detailProvider, (TokenRetrier) this.paymentProvider.get(), (TokenStore) this.userProvider.get());
    }
}
