precision mediump float;
uniform vec2 resolution;
uniform float time;

void main() {
    vec2 p = gl_FragCoord.xy / resolution;
    vec3 color = 0.5 + 0.5 * cos(time + p.xyx + vec3(0.0, 2.0, 4.0));
    gl_FragColor = vec4(color, 1.0);
}
