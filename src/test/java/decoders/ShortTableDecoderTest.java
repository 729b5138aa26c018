package decoders;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;

/** Every string-decoder class XOR-decodes a slice of a short table with its short-table method. */
public class ShortTableDecoderTest {

    /**
     * Each class is loaded by name. A missing class fails the test with ClassNotFoundException.
     */
    private static final String[] DECODERS = {
            "app.codec.alpha.StringDecoder",
            "app.codec.alpha.StringDecoderTwo",
            "app.codec.beta.HexXorDecoder",
            "app.codec.first.StringCodecFirst",
            "app.codec.fourth.StringCodecFifth",
            "app.codec.fourth.StringCodecSixth",
            "app.codec.gamma.BytePairDecoder",
            "app.codec.gamma.ByteXorDecoder",
            "app.codec.gamma.ShortXorDecoder",
            "app.codec.gamma.TextXorDecoder",
            "app.codec.second.StringCodecSecond",
            "app.codec.third.StringCodecThird",
            "app.codec2.StringDecoderB",
            "app.codec4.StringCodec",
            "app.decode.StringDecoderA",
            "app.decode.alpha.AlphaStringDecoder",
            "app.decode.beta.BetaStringDecoder",
            "app.decode.beta.GammaStringDecoder",
            "app.decode.delta.ZetaStringDecoder",
            "app.decode.epsilon.EtaStringDecoder",
            "app.decode.gamma.DeltaStringDecoder",
            "app.decode.gamma.EpsilonStringDecoder",
            "app.decode.group1.HexXorDecoder",
            "app.decode.group1.ShortXorDecoder",
            "app.decode.group2.ByteKeyDecoder",
            "app.decode.group3.KeyedStringDecoder",
            "app.decode.group4.ChunkDecoder",
            "app.decode.group4.RandomKeyDecoder",
            "app.decode.group5.StringXorDecoder",
            "app.match.StringCodecFourth",
            "app.player.ChunkCodec",
            "app.player.PlaybackCodec",
            "app.player.bundle.BundleHexCodec",
            "app.popup.StringDecoderC",
            "app.render.layer.HexXorDecoder",
            "app.strings.StringDecoder",
            "app.text.XorStringDecoderF",
            "app.text.codec3.StringCodec",
            "app.text.decoder.StringDecoder",
            "app.text.hexxor.HexXorCodec",
            "app.text.hexxorsum.HexXorSumCodec",
            "app.text.shortxor.ShortXorCodec",
            "app.text.util.ByteStringDecoder",
            "app.text.xorhex.XorHexCodec",
            "app.text3.TextCodec",
            "bytes.xor.XorStringDecoder",
            "com.app.zhust36ad1zy.utils.StringCodec",
            "com.arialyy.aria.core.CoreStringDecoder",
            "com.arialyy.aria.core.inf.InfHexStringDecoder",
            "com.arialyy.aria.core.inf.InfPairStringDecoder",
            "com.arialyy.aria.core.inf.InfStringDecoder",
            "com.arialyy.aria.http.HttpStringDecoder",
            "com.google.android.material.internal._u6e7u6dfu6e7u6e2",
            "com.google.android.material.navigation.u6e6u6e5u6e8u6e5",
            "com.lxj.xpopup.impl._u6e3u6e2u6e1",
            "com.scwang.smart.refresh.header.falsify._u6dfu6e3u6e0u6e2u6e2",
            "com.scwang.smart.refresh.header.falsify._u6dfu6e6u6dfu6e3u6e1",
            "com.zalvolio.sniffwebkit.SniffStringCodec",
            "com.zhpan.bannerview.indicator._u6dfu6e6u6e5u6e3u6e3",
            "com.zhpan.bannerview.indicator.u6e5u6e4u6e2u6e3",
            "com.zhpan.indicator.base.u6e6u6e0u6e1u6e5",
            "decoders.alpha.XorStringDecoderA",
            "decoders.beta.XorStringDecoderB",
            "decoders.delta.XorStringDecoderE",
            "decoders.epsilon.XorStringDecoderF",
            "decoders.gamma.XorStringDecoderC",
            "decoders.gamma.XorStringDecoderD",
            "decoders.zeta.XorStringDecoderG",
            "decoders.zeta.XorStringDecoderH",
            "encoding.HexStringDecoder",
            "io.ak1.bubbletabbar._u6e8u6e4u6e4u6df",
            "io.meltedor.rtmp_client._u6dfu6e5u6e2u6e2u6e4",
            "io.meltedor.rtmp_client._u6e2u6e8u6e5u6df",
            "io.meltedor.rtmp_client._u6e7u6dfu6e4u6e7",
            "io.meltedor.rtmp_client.u6e5u6e5u6e0u6e6",
            "jp.codec.XorStringTable",
            "jp.codec.XorStringTableAlt",
            "jp.galrenia.StringDecoder",
            "jp.pribezo.StringDecoder",
            "jp.pribezo.StringUnmasker",
            "jp.strings.StringDecoder",
            "jp.text.TableStringDecoder",
            "jp.text.TextDecoder",
            "strings.XorStringDecoder",
            "text.decode.CodecHelper",
            "text.decode.TextDecoder",
            "text.hash.StringCodec",
            "util.StringDecoder",
            "xyz.doikki.videoplayer.exo._u6dfu6e0u6e2u6e8u6e5"
    };

    @Test
    public void eachDecoderXorsTheSliceWithTheKey() throws Exception {
        // Slots 1 to 3 hold 'H', 'i' and '!', each XORed with 0x5a. For example, 'H' is 0x48, 0x48
        // ^ 0x5a = 0x12, and 0x12 ^ 0x5a gives 0x48 back. The 0x7f at both ends sits outside the
        // slice, so reading one slot too far yields a wrong character.
        short[] table = {0x7f, 'H' ^ 0x5a, 'i' ^ 0x5a, '!' ^ 0x5a, 0x7f};
        for (String name : DECODERS) {
            Method decode = shortTableMethod(Class.forName(name));
            // The arguments are (table, start, length, key): start 1 with length 3 gives three
            // characters.
            assertEquals(name, "Hi!", decode.invoke(null, table, 1, 3, 0x5a));
            // A zero length at the last index must give an empty string, not an exception.
            assertEquals(name, "", decode.invoke(null, table, 4, 0, 0x5a));
        }
    }

    /**
     * The method is found by signature, not by name. With two matches, either may be returned,
     * since getDeclaredMethods has no fixed order. There is no setAccessible call, so invoke works
     * only if the method is accessible from package decoders.
     */
    private static Method shortTableMethod(Class<?> type) {
        for (Method m : type.getDeclaredMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == String.class && p.length == 4
                    && p[0] == short[].class && p[1] == int.class && p[2] == int.class && p[3] == int.class) {
                return m;
            }
        }
        // The message names the class that has no such method.
        throw new AssertionError("no short-table method in " + type.getName());
    }
}
